/*
 * Binds MarqueControls.Font to the caption screen, with tus as the font id table. Id 0 means the
 * default typeface.
 */
package app.ui.listener;

import com.pelletro.ledplate.MarqueCaptionsActivity;

/**
 * The caption screen's font list (MarqueControls.Font).
 */
public class CaptionsFontItemListener extends MarqueControls.Font {

    public CaptionsFontItemListener(MarqueCaptionsActivity activity) {
        super(activity.marqueeView, activity.preferences, "_Captions", activity.tus);
    }
}
