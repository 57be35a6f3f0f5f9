package app.ui.listener;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

import com.pelletro.ledplate.MarqueCaptionsActivity;

/**
 * The caption screen's panel header: folds or unfolds the settings panel (MarqueControls.Toggle).
 */
public class CaptionsTextPanelClickListener extends MarqueControls.Toggle {

    public CaptionsTextPanelClickListener(MarqueCaptionsActivity activity, ScrollView layoutContent, ImageButton imageButton_arrow, View textPanel) {
        super(layoutContent, imageButton_arrow);
    }
}
