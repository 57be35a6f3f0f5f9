/*
 * Binds MarqueControls.BgColor to the caption screen, storing under MarqueBackColor_Captions and
 * MarqueBack_isColor_Captions.
 */
package app.ui.listener;

import com.pelletro.ledplate.MarqueCaptionsActivity;

/**
 * The caption screen's background colour list (MarqueControls.BgColor).
 */
public class CaptionsBgColorItemListener extends MarqueControls.BgColor {

    public CaptionsBgColorItemListener(MarqueCaptionsActivity activity) {
        // A tapped row's position indexes colors_bg.
        super(activity.marqueeView, activity.preferences, "_Captions", activity.imgBackground, activity.colors_bg);
    }
}
