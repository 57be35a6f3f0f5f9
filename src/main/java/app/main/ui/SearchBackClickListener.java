package app.main.ui;

import android.app.Activity;

/**
 * The history screen's back button: closes the screen.
 */
public class SearchBackClickListener extends CloseScreenListener {

    public SearchBackClickListener(Activity activity) {
        super(activity);
    }
}
