package common.ui.listeners;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the agreement / policy page: closes the page.
 */
public class BackButtonListener implements View.OnClickListener {
    public Activity activity;

    public BackButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
