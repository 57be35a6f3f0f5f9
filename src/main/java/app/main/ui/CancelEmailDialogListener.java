/*
 * Dismisses the feedback dialog by calling ConfirmDialog.cancel, which cancels the AlertDialog
 * built in show().
 */
package app.main.ui;

import android.app.Activity;

import app.main.widget.ConfirmDialog;

/**
 * The feedback dialog's 取消 button: closes the dialog.
 */
public class CancelEmailDialogListener implements ConfirmDialog.NegativeListener {

    public Activity activity;
    public ConfirmDialog dialog;

    public CancelEmailDialogListener(Activity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onNegativeClick() {
        // Needs show() to have run first, because cancel() reads the dialog field that show()
        // sets.
        dialog.cancel();
    }
}
