/*
 * Binds MarqueControls.BgImage to the caption screen. A tapped row loads id_bgs[position] and sets
 * MarqueBack_isColor_Captions to false.
 */
package app.ui.listener;

import com.pelletro.ledplate.MarqueCaptionsActivity;

/**
 * The caption screen's background image list (MarqueControls.BgImage).
 */
public class CaptionsBgImageItemListener extends MarqueControls.BgImage {

    public CaptionsBgImageItemListener(MarqueCaptionsActivity activity) {
        super(activity.marqueeView, activity.preferences, "_Captions", activity.imgBackground, activity.id_bgs);
    }
}
