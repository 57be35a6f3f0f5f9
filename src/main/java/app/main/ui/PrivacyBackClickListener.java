package app.main.ui;

import android.app.Activity;

/**
 * The privacy settings screen's back button: closes the screen.
 */
public class PrivacyBackClickListener extends CloseScreenListener {

    public PrivacyBackClickListener(Activity activity) {
        super(activity);
    }
}
