/*
 * Routes a tap on a settings row by its position to an app store listing, the feedback flow or the
 * privacy screen. Any other position does nothing.
 */
package app.main.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.pelletro.ledplate.PrivacySettingActivity;
import com.pelletro.ledplate.SettingActivity;

/**
 * Settings rows by position: 0 rates the app in an app store, 1 sends feedback, 2 opens the
 * privacy settings.
 */
public class SettingItemClickListener implements AdapterView.OnItemClickListener {

    public SettingActivity activity;

    public SettingItemClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            // The market scheme with this app's package name asks an installed app store to open
            // this app's own listing page.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName()));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Without an app that handles market links, startActivity throws
                // ActivityNotFoundException, so the screen shows this toast instead of crashing.
                Toast.makeText(activity, "您没有安装应用市场", Toast.LENGTH_SHORT).show();
            }
        } else if (position == 1) {
            // sendFeedback is a static helper on SettingActivity, and this screen is passed to it.
            SettingActivity.sendFeedback(activity);
        } else if (position == 2) {
            activity.startActivity(new Intent(activity, PrivacySettingActivity.class));
        }
    }
}
