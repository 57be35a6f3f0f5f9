package app.main.ui;

import android.app.Activity;

/**
 * The history screen's back text: closes the screen.
 */
public class SearchBackTextListener extends CloseScreenListener {

    public SearchBackTextListener(Activity activity) {
        super(activity);
    }
}
