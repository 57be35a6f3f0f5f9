package com.app.ui;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 不同意 in the consent dialog: stores nothing, closes the dialog and the splash, so the app ends.
 */
public class DisagreeDialogListener implements DialogInterface.OnClickListener {
    public Activity activity;

    public DisagreeDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
