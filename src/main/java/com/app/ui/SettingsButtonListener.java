package com.app.ui;

import android.view.View;

import com.pelletro.ledplate.SupportToolActivity;

/**
 * Settings button of the cheering-light colour panel: shows or hides the hidden panel.
 */
public class SettingsButtonListener implements View.OnClickListener {
    public SupportToolActivity activity;

    public SettingsButtonListener(SupportToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean shown = activity.hiddenPanel.getVisibility() == View.VISIBLE;
        activity.hiddenPanel.setVisibility(shown ? View.GONE : View.VISIBLE);
    }
}
