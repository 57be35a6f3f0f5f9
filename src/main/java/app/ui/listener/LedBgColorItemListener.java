/*
 * Binds MarqueControls.BgColor to the LED screen with an empty suffix, so it stores the plain
 * MarqueBackColor and MarqueBack_isColor keys.
 */
package app.ui.listener;

import com.pelletro.ledplate.MarqueLEDActivity;

/**
 * The LED screen's background colour list (MarqueControls.BgColor).
 */
public class LedBgColorItemListener extends MarqueControls.BgColor {

    public LedBgColorItemListener(MarqueLEDActivity activity) {
        super(activity.marqueeView, activity.preferences, "", activity.imgBackground, activity.colors_bg);
    }
}
