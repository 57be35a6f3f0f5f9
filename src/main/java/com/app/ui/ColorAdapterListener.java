package com.app.ui;

import android.view.View;

import com.pelletro.ledplate.Adapter.MyAdapter_color;
import com.pelletro.ledplate.SupportToolActivity;

/**
 * Preset colour list of the cheering-light screen: a tapped preset is shown and stored as the
 * picker's colour is.
 */
public class ColorAdapterListener extends ColorPickerListener implements MyAdapter_color.OnItemClickListener {

    public ColorAdapterListener(SupportToolActivity activity) {
        super(activity);
    }

    @Override
    public void onItemClick(View v, int position) {
        onColorChanged(activity.presetColors[position]);
    }
}
