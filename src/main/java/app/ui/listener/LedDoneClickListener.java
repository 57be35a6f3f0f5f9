package app.ui.listener;

import android.widget.EditText;

import com.pelletro.ledplate.MarqueLEDActivity;

/**
 * The LED screen's Done button: applies, stores and records the typed text (MarqueControls.Done).
 */
public class LedDoneClickListener extends MarqueControls.Done {

    public LedDoneClickListener(MarqueLEDActivity activity, EditText editText) {
        super(activity.marqueeView, activity.preferences, "", editText,
                () -> MarqueLEDActivity.hideKeyboard(activity));
    }
}
