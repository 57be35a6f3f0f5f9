package app.ui.listener;

import com.pelletro.ledplate.MarqueLEDActivity;

/**
 * The LED screen's text colour list (MarqueControls.TextColor).
 */
public class LedTextColorItemListener extends MarqueControls.TextColor {

    public LedTextColorItemListener(MarqueLEDActivity activity) {
        super(activity.marqueeView, activity.preferences, "", activity.textColors);
    }
}
