/*
 * Tests the launcher splash and its consent flow. After the fade, a first launch shows a consent
 * dialog whose message carries styled phrases. Tapping the agreement and policy phrases starts
 * YinsiActivity with TAG 1 and 2 while the dialog stays open. Agreeing stores "isHaveYinsi" as
 * true, starts the main screen and finishes the splash; disagreeing stores nothing and only
 * finishes it. With consent already stored, rerunning MyApplication.onCreate logs the SDK start-up
 * calls, and the splash goes straight to the main screen without a dialog.
 */
package com.pelletro.ledplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The launcher's splash, the consent dialog and what its links and buttons do. Native graphics
 * give the message a real text layout, so a tap lands on the phrase it aims at.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AndroidJUnit4.class)
public class WelcomeActivityTest {

    /** Starts the manifest's launcher activity and lets the 800 ms fade end. */
    private WelcomeActivity launch() {
        // The launcher comes from the manifest, and the next line asserts it is this activity, so
        // the test covers the real entry point.
        Intent launcher = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage("com.pelletro.ledplate");
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // One second of virtual time covers the 800 ms fade, so the splash has already chosen
        // between the dialog and the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** Taps the middle of the phrase in the message, as a finger would. */
    private void tap(TextView view, String phrase) {
        // The offset of the phrase's middle character: for a six-character phrase at index 10 it
        // is 10 + 3 = 13. The layout maps that offset to a line and an x position, and the total
        // padding converts both into view coordinates.
        int offset = view.getText().toString().indexOf(phrase) + phrase.length() / 2;
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(offset);
        float x = layout.getPrimaryHorizontal(offset) + view.getTotalPaddingLeft();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.getTotalPaddingTop();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point are delivered straight to the view, so whatever
        // clickable span lies there receives a single tap.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean consent() {
        // Reads consent from the application's preferences, treating a missing key as not given.
        return MyApplication.instance.preferences.getBoolean("isHaveYinsi", false);
    }

    @Test
    public void firstLaunchShowsConsentDialogWhosePhrasesOpenTheirPageOnce() {
        WelcomeActivity activity = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("温馨提示", title.getText().toString());
        TextView message = dialog.findViewById(android.R.id.message);
        String text = message.getText().toString();
        assertTrue(text.startsWith("欢迎使用" + activity.getString(R.string.app_name)));
        // Exactly six StyleSpans mark the styled phrases in the message.
        assertEquals(6, ((Spanned) message.getText()).getSpans(0, text.length(), StyleSpan.class).length);
        assertEquals("同意", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("不同意", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        String[] phrases = {"《用户协议》", "《隐私政策》"};
        // Each tap must start exactly one page: the second getNextStartedActivity returning null
        // rules out a duplicate start.
        for (int tag = 1; tag <= 2; tag++) {
            tap(message, phrases[tag - 1]);
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(YinsiActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(tag, page.getIntExtra("TAG", 0));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // Tapping the links neither closes the dialog nor records consent.
        assertTrue(dialog.isShowing());
        assertFalse(consent());
        // The app started without consent, so no SDK stand-in was started.
        assertTrue(ShadowLog.getLogsForTag("AdsConfig").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").isEmpty());
    }

    @Test
    public void agreeStoresConsentAndOpensMain() {
        WelcomeActivity activity = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(consent());
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeStoresNothingAndEnds() {
        WelcomeActivity activity = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(MyApplication.instance.preferences.contains("isHaveYinsi"));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchWithConsentStartsSdksAndGoesStraightToMain() {
        // commit writes synchronously, so the onCreate call below already reads the stored
        // consent.
        MyApplication.instance.preferences.edit().putBoolean("isHaveYinsi", true).commit();
        MyApplication.instance.onCreate(); // the next process start
        assertEquals(3, ShadowLog.getLogsForTag("AdsConfig").size()); // main, third, Mimo (channel xiaomi)
        assertEquals(1, ShadowLog.getLogsForTag("UMConfigure").size());
        WelcomeActivity activity = launch();

        // With consent stored, no dialog is shown during this test, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
