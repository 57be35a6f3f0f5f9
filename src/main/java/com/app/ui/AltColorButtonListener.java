package com.app.ui;

import com.pelletro.ledplate.SupportToolActivity;

/**
 * Second side-panel button of the cheering-light screen: switches loop and still colour, as the
 * toggle does.
 */
public class AltColorButtonListener extends SupportToggleListener {

    public AltColorButtonListener(SupportToolActivity activity) {
        super(activity);
    }
}
