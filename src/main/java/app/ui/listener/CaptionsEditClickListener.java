package app.ui.listener;

import com.pelletro.ledplate.MarqueCaptionsActivity;

/**
 * The caption screen's edit button: opens the text history for result with request code 25229 (MarqueControls.Edit).
 */
public class CaptionsEditClickListener extends MarqueControls.Edit {

    public CaptionsEditClickListener(MarqueCaptionsActivity activity) {
        super(activity, 25229);
    }
}
