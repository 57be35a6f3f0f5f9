package common.ui.listeners;

import android.app.Activity;
import android.view.View;

/**
 * "返回" text of the agreement / policy page: closes the page.
 */
public class ReturnButtonListener implements View.OnClickListener {
    public Activity activity;

    public ReturnButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
