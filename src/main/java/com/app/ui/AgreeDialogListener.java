package com.app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.pelletro.ledplate.MyApplication;

/**
 * 同意 in the consent dialog: stores "isHaveYinsi" true in "save", closes the dialog, opens
 * MainActivity and closes the splash.
 */
public class AgreeDialogListener implements DialogInterface.OnClickListener {
    public Activity activity;

    public AgreeDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MyApplication.instance.preferences.edit().putBoolean("isHaveYinsi", true).commit();
        dialog.dismiss();
        new DelayedStartRunnable(activity).run();
    }
}
