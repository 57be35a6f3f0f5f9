package com.app.ui;

import android.widget.SeekBar;

import com.pelletro.ledplate.SupportToolActivity;

/**
 * Speed bar of the cheering-light screen: stores "MoreColorSpeed" (seconds per pass) as max + 1 -
 * progress, the inverse of the bar's setup (right means faster), and restarts the colour loop
 * with it when the loop is on.
 */
public class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public SupportToolActivity activity;
    /** The progress the bar opened with. */
    public int start;
    public int max;

    public BrightnessSeekBarListener(SupportToolActivity activity, int start, int max) {
        this.activity = activity;
        this.start = start;
        this.max = max;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.prefs.edit().putInt("MoreColorSpeed", max + 1 - progress).apply();
        if (activity.prefs.getBoolean("IsOpenMoreColorSupport", true)) {
            activity.colorAnimator.cancel();
            activity.startColorCycle(activity.colorView);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
