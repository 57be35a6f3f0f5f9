package app.main.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import app.main.widget.ConfirmDialog;

/**
 * The feedback dialog's 复制 button: puts the feedback address it shows on the clipboard and says so.
 */
public class CopyEmailListener implements ConfirmDialog.PositiveListener {

    public Activity activity;

    public CopyEmailListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("email", "feedback@mail.example"));
        Toast.makeText(activity, "邮箱已复制", Toast.LENGTH_SHORT).show();
    }
}
