/*
 * Robolectric tests of the privacy settings screen. Rows 1 and 2 start the agreement and policy
 * page, and the back label finishes the screen. The first row's toggle controls the "isGeXingHua"
 * flag in the "save" preferences. After each click the tests idle the main looper, so any work and
 * dialog callbacks posted to it have run before the assertions read the views or the preferences.
 */
package com.pelletro.ledplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {

    private PrivacySettingActivity activity;
    private ListView list;

    /**
     * Runs every task queued on the paused main looper, so clicks, list layout and dialog
     * callbacks posted there take effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void open() {
        activity = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        idle();
        list = activity.findViewById(R.id.listView_privacy);
    }

    /**
     * The toggle lives inside the first list row, so getChildAt(0) depends on the list having been
     * laid out by setup() and the idle in open().
     */
    private View toggle() {
        return list.getChildAt(0).findViewById(R.id.tog);
    }

    private void clickToggle() {
        toggle().performClick();
        idle();
    }

    /**
     * Clicks BUTTON_POSITIVE or BUTTON_NEGATIVE on the most recently shown dialog, then idles so
     * the button's handler has updated the toggle and preferences.
     */
    private void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void rowsOpenAgreementAndPolicyAndBackCloses() {
        // Row 1 is expected to pass TAG 1 and row 2 TAG 2, so each row's own position doubles as
        // the expected extra.
        for (int row = 1; row <= 2; row++) {
            list.performItemClick(list.getChildAt(row), row, 0);
            idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(YinsiActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(row, intent.getIntExtra("TAG", 0));
        }
        activity.findViewById(R.id.back_text).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsToggleTurnsOffOnlyAfterConfirmAndOnAtOnce() {
        SharedPreferences save = activity.getSharedPreferences("save", 0);
        assertTrue(toggle().isSelected());

        clickToggle();
        // Cancelling leaves the toggle selected and writes nothing, so the key is still absent
        // rather than merely true.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(toggle().isSelected());
        assertFalse(save.contains("isGeXingHua"));

        clickToggle();
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(toggle().isSelected());
        assertFalse(save.getBoolean("isGeXingHua", true));

        // Turning the option back on shows no dialog: the latest dialog is still the same object,
        // and true is written at once.
        AlertDialog lastDialog = ShadowAlertDialog.getLatestAlertDialog();
        clickToggle();
        assertSame(lastDialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(toggle().isSelected());
        assertTrue(save.getBoolean("isGeXingHua", false));
    }
}
