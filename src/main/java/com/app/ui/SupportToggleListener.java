package com.app.ui;

import android.view.View;

import com.pelletro.ledplate.SupportToolActivity;

/**
 * Toggle of the cheering-light screen: switches between the colour loop and the still gradient of
 * the saved colour, flips the toggle's selected state and stores "IsOpenMoreColorSupport".
 */
public class SupportToggleListener implements View.OnClickListener {
    public SupportToolActivity activity;

    public SupportToggleListener(SupportToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean useColorLoop = !activity.prefs.getBoolean("IsOpenMoreColorSupport", true);
        activity.prefs.edit().putBoolean("IsOpenMoreColorSupport", useColorLoop).apply();
        activity.supportToggle.setSelected(useColorLoop);
        if (useColorLoop) {
            activity.startColorCycle(activity.colorView);
        } else {
            int color = activity.prefs.getInt("SupportColor", activity.presetColors[0]);
            activity.setStaticGradient(activity.colorView, color, SupportToolActivity.withAlpha(color, 180));
        }
    }
}
