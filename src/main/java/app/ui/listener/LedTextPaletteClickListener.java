package app.ui.listener;

import com.pelletro.ledplate.MarqueLEDActivity;

/**
 * The LED screen's text palette button: shows or hides the text colour picker (MarqueControls.Toggle).
 */
public class LedTextPaletteClickListener extends MarqueControls.Toggle {

    public LedTextPaletteClickListener(MarqueLEDActivity activity) {
        super(activity.textColorPanel, activity.imageButton_text_more);
    }
}
