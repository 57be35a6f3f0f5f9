/*
 * Binds MarqueControls.TextColor to the caption screen. A row position indexes textColors, and the
 * colour is stored under MarqueTextColor_Captions.
 */
package app.ui.listener;

import com.pelletro.ledplate.MarqueCaptionsActivity;

/**
 * The caption screen's text colour list (MarqueControls.TextColor).
 */
public class CaptionsTextColorItemListener extends MarqueControls.TextColor {

    public CaptionsTextColorItemListener(MarqueCaptionsActivity activity) {
        super(activity.marqueeView, activity.preferences, "_Captions", activity.textColors);
    }
}
