package com.app.ui;

import android.view.View;

import com.pelletro.ledplate.SupportToolActivity;

/**
 * Tap on the side panel of the cheering-light screen (outside its buttons): hides the panel.
 */
public class SidePanelClickListener implements View.OnClickListener {
    public SupportToolActivity activity;

    public SidePanelClickListener(SupportToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleSidePanel(false);
    }
}
