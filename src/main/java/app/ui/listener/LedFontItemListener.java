/*
 * Binds MarqueControls.Font to the LED screen. tus supplies the font resource ids by row, stored
 * under the plain MarqueTextTypeface key.
 */
package app.ui.listener;

import com.pelletro.ledplate.MarqueLEDActivity;

/**
 * The LED screen's font list (MarqueControls.Font).
 */
public class LedFontItemListener extends MarqueControls.Font {

    public LedFontItemListener(MarqueLEDActivity activity) {
        super(activity.marqueeView, activity.preferences, "", activity.tus);
    }
}
