package app.ui.listener;

import com.pelletro.ledplate.MarqueCaptionsActivity;

/**
 * The caption screen's text size bar (MarqueControls.Size).
 */
public class CaptionsTextSizeListener extends MarqueControls.Size {

    public CaptionsTextSizeListener(MarqueCaptionsActivity activity) {
        super(activity.marqueeView, activity.preferences, "_Captions");
    }
}
