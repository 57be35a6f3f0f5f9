package com.app.ui;

import android.view.View;

/**
 * Does nothing: it swallows taps on the cheering-light screen's toggle layer.
 */
public class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public void onClick(View v) {
    }
}
