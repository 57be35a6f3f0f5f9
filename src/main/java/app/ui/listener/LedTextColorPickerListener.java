package app.ui.listener;

import com.pelletro.ledplate.MarqueLEDActivity;

/**
 * The LED screen's text colour picker (MarqueControls.TextColor).
 */
public class LedTextColorPickerListener extends MarqueControls.TextColor {

    public LedTextColorPickerListener(MarqueLEDActivity activity) {
        super(activity.marqueeView, activity.preferences, "", activity.textColors);
    }
}
