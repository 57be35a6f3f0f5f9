package app.ui.listener;

import com.pelletro.ledplate.MarqueLEDActivity;

/**
 * The LED screen's edit button: opens the text history for result with request code 25228 (MarqueControls.Edit).
 */
public class LedEditClickListener extends MarqueControls.Edit {

    public LedEditClickListener(MarqueLEDActivity activity) {
        super(activity, 25228);
    }
}
