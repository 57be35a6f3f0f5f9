/*
 * Tests the settings screen: it is reached from the fourth home tile and has three rows and a back
 * button. The rate row starts a view intent for the app's store page, or shows a toast when no
 * activity can handle that intent. The feedback row depends on the network state set through the
 * shadow ConnectivityManager. With Wi-Fi connected it starts a mail intent; with no connection it
 * shows a dialog holding the address, whose buttons copy it to the clipboard or close the dialog.
 */
package com.pelletro.ledplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * intent is null in most tests, or the intent the home screen started when the test follows
     * the real navigation.
     */
    private SettingActivity open(Intent intent) {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * performItemClick calls the list's item click listener with the row view and its position;
     * idle then runs whatever the listener posted.
     */
    private static void clickRow(SettingActivity activity, int row) {
        ListView list = activity.findViewById(R.id.listView);
        list.performItemClick(list.getChildAt(row), row, 0);
        idle();
    }

    /**
     * Replaces the shadow's NetworkInfo for one network type, marked connected or disconnected in
     * both its detailed and coarse state. The tests set both mobile and Wi-Fi so the screen sees a
     * fully known state.
     */
    private void network(int type, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void homeTileOpensSettingsWithThreeRowsThatLeadToPrivacy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView grid = main.findViewById(R.id.recyclerView_main);
        // Adapter position 3 is the fourth home tile. The intent it starts is then used to open
        // the settings screen the way the home screen would.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());

        SettingActivity activity = open(started);
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(3, list.getChildCount());
        String[] labels = {"评分", "意见反馈", "隐私设置"};
        for (int i = 0; i < 3; i++) {
            assertEquals(labels[i], ((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        }
        clickRow(activity, 2);
        assertEquals(PrivacySettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStorePageOrToastsWithoutAStore() {
        SettingActivity activity = open(null);
        clickRow(activity, 0);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.pelletro.ledplate", store.getDataString());

        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no registered activity resolves. The second tap on the rate row therefore takes the
        // toast branch.
        shadowOf(app).checkActivities(true);
        clickRow(activity, 0);
        assertEquals("您没有安装应用市场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackOnlineStartsTheMail() {
        // Mobile off and Wi-Fi on, so the feedback row takes the online path.
        network(ConnectivityManager.TYPE_MOBILE, false);
        network(ConnectivityManager.TYPE_WIFI, true);
        SettingActivity activity = open(null);
        clickRow(activity, 1);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals("Feedback-LED灯牌", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void feedbackOfflineShowsTheAddressToCopyOrCancel() {
        network(ConnectivityManager.TYPE_MOBILE, false);
        // With both networks disconnected no intent may start; the address dialog appears instead.
        network(ConnectivityManager.TYPE_WIFI, false);
        SettingActivity activity = open(null);
        clickRow(activity, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("feedback@mail.example", shadowOf(dialog).getMessage().toString());
        // The positive button copies the dialog's address to the system clipboard, read back from
        // the primary clip's first item.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("feedback@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A second tap shows the dialog again; its negative button only dismisses it.
        clickRow(activity, 1);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }
}
