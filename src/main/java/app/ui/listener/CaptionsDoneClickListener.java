package app.ui.listener;

import android.widget.EditText;

import com.pelletro.ledplate.MarqueCaptionsActivity;

/**
 * The caption screen's Done button: applies, stores and records the typed text (MarqueControls.Done).
 */
public class CaptionsDoneClickListener extends MarqueControls.Done {

    public CaptionsDoneClickListener(MarqueCaptionsActivity activity, EditText editText) {
        super(activity.marqueeView, activity.preferences, "_Captions", editText,
                () -> MarqueCaptionsActivity.hideKeyboard(activity));
    }
}
