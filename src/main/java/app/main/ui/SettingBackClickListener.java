package app.main.ui;

import android.app.Activity;

/**
 * The settings screen's back button: closes the screen.
 */
public class SettingBackClickListener extends CloseScreenListener {

    public SettingBackClickListener(Activity activity) {
        super(activity);
    }
}
