package app.ui.listener;

import com.pelletro.ledplate.MarqueLEDActivity;

/**
 * The LED screen's text size bar (MarqueControls.Size).
 */
public class LedTextSizeListener extends MarqueControls.Size {

    public LedTextSizeListener(MarqueLEDActivity activity) {
        super(activity.marqueeView, activity.preferences, "");
    }
}
