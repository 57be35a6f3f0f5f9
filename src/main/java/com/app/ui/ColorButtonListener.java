package com.app.ui;

import android.view.View;

import com.pelletro.ledplate.SupportToolActivity;

/**
 * First side-panel button of the cheering-light screen: opens the colour panel.
 */
public class ColorButtonListener implements View.OnClickListener {
    public SupportToolActivity activity;

    public ColorButtonListener(SupportToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleMorePanel(true);
    }
}
