package com.app.ui;

import android.view.View;

import com.pelletro.ledplate.SupportToolActivity;

/**
 * Panel button of the cheering-light screen: shows the side panel when it is hidden and hides it
 * when it is shown.
 */
public class PanelButtonListener implements View.OnClickListener {
    public SupportToolActivity activity;

    public PanelButtonListener(SupportToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleSidePanel(!activity.sidePanelVisible);
    }
}
