package app.main.ui;

import android.app.Activity;
import android.view.View;

/**
 * Closes its screen when tapped; the back buttons and back texts of the settings, privacy and
 * history screens are this listener under their own names.
 */
public class CloseScreenListener implements View.OnClickListener {

    public Activity activity;

    public CloseScreenListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
