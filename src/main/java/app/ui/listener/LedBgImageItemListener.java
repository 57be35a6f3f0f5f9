/*
 * Binds MarqueControls.BgImage to the LED screen with an empty suffix. A row position picks from
 * id_bgs, stored under the plain MarqueBackImg key.
 */
package app.ui.listener;

import com.pelletro.ledplate.MarqueLEDActivity;

/**
 * The LED screen's background image list (MarqueControls.BgImage).
 */
public class LedBgImageItemListener extends MarqueControls.BgImage {

    public LedBgImageItemListener(MarqueLEDActivity activity) {
        super(activity.marqueeView, activity.preferences, "", activity.imgBackground, activity.id_bgs);
    }
}
