package app.main.ui;

import android.app.Activity;

/**
 * The privacy settings screen's back text: closes the screen.
 */
public class PrivacyBackTextListener extends CloseScreenListener {

    public PrivacyBackTextListener(Activity activity) {
        super(activity);
    }
}
