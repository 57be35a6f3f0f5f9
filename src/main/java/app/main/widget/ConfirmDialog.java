package app.main.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A title, a message and two buttons over an AlertDialog; the buttons call the positive and
 * negative listeners. Set the fields, then show().
 */
public class ConfirmDialog {

    public interface PositiveListener {
        void onPositiveClick();
    }

    public interface NegativeListener {
        void onNegativeClick();
    }

    public Context context;
    public String titleText;
    public String messageText;
    public String positiveText;
    public PositiveListener positiveListener;
    public String negativeText;
    public NegativeListener negativeListener;
    public AlertDialog dialog;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void show() {
        dialog = new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setMessage(messageText)
                .setPositiveButton(positiveText, (d, which) -> positiveListener.onPositiveClick())
                .setNegativeButton(negativeText, (d, which) -> negativeListener.onNegativeClick())
                .show();
    }

    public void cancel() {
        dialog.cancel();
    }
}
