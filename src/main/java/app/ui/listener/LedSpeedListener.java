/*
 * Binds MarqueControls.Speed to the LED screen. With max 5, step 5 stores 800 and step 1 stores
 * 4000, under the plain MarqueTextSpeed key.
 */
package app.ui.listener;

import com.pelletro.ledplate.MarqueLEDActivity;

/**
 * The LED screen's speed bar (MarqueControls.Speed).
 */
public class LedSpeedListener extends MarqueControls.Speed {

    public LedSpeedListener(MarqueLEDActivity activity, int progress, int max) {
        super(activity.marqueeView, activity.preferences, "", progress, max);
    }
}
