package app.ui.listener;

import com.pelletro.ledplate.MarqueCaptionsActivity;

/**
 * The caption screen's text palette button: shows or hides the text colour picker (MarqueControls.Toggle).
 */
public class CaptionsTextPaletteClickListener extends MarqueControls.Toggle {

    public CaptionsTextPaletteClickListener(MarqueCaptionsActivity activity) {
        super(activity.textColorPanel, activity.imageButton_text_more);
    }
}
