package app.main.ui;

import android.app.Activity;

/**
 * The settings screen's back text: closes the screen.
 */
public class SettingBackTextListener extends CloseScreenListener {

    public SettingBackTextListener(Activity activity) {
        super(activity);
    }
}
