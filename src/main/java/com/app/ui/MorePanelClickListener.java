package com.app.ui;

import com.pelletro.ledplate.SupportToolActivity;

/**
 * Tap on the colour panel outside its content: closes the panel, as the close button does.
 */
public class MorePanelClickListener extends CloseButtonListener {

    public MorePanelClickListener(SupportToolActivity activity) {
        super(activity);
    }
}
