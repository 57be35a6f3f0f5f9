package app.main.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelletro.ledplate.PrivacySettingActivity;
import com.pelletro.ledplate.YinsiActivity;

/**
 * Privacy settings rows by position: 1 opens the user agreement (TAG 1), 2 the privacy policy
 * (TAG 2); row 0 is the toggle, which has its own listener.
 */
public class PrivacyItemClickListener implements AdapterView.OnItemClickListener {

    public PrivacySettingActivity activity;

    public PrivacyItemClickListener(PrivacySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 1 || position == 2) {
            // The row position is the TAG YinsiActivity reads.
            Intent intent = new Intent(activity, YinsiActivity.class);
            intent.putExtra("TAG", position);
            activity.startActivity(intent);
        }
    }
}
