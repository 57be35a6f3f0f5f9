package com.app.ui;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.pelletro.ledplate.SupportToolActivity;

/**
 * Colour picker of the cheering-light screen: shows the colour at once as the still gradient and
 * stores it as "SupportColor".
 */
public class ColorPickerListener implements ColorPicker.OnColorChangedListener {
    public SupportToolActivity activity;

    public ColorPickerListener(SupportToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        activity.setStaticGradient(activity.colorView, color, SupportToolActivity.withAlpha(color, 180));
        activity.prefs.edit().putInt("SupportColor", color).apply();
    }
}
