package com.app.ui;

import android.view.View;

import com.pelletro.ledplate.SupportToolActivity;

/**
 * Close button of the cheering-light colour panel: closes the panel (the panel button shows again).
 */
public class CloseButtonListener implements View.OnClickListener {
    public SupportToolActivity activity;

    public CloseButtonListener(SupportToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleMorePanel(false);
    }
}
