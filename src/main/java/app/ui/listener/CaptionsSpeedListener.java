/*
 * Binds MarqueControls.Speed to the caption screen. With max 5, step 2 stores (5+1-2)*800 = 3200
 * under MarqueTextSpeed_Captions.
 */
package app.ui.listener;

import com.pelletro.ledplate.MarqueCaptionsActivity;

/**
 * The caption screen's speed bar (MarqueControls.Speed).
 */
public class CaptionsSpeedListener extends MarqueControls.Speed {

    public CaptionsSpeedListener(MarqueCaptionsActivity activity, int progress, int max) {
        super(activity.marqueeView, activity.preferences, "_Captions", progress, max);
    }
}
