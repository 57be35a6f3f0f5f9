/*
 * Robolectric tests of the LED marquee screen, with static helpers the caption tests reuse:
 * tileIntent builds the intent the home grid sends, open sets a screen up and idles the main
 * looper, and click and tapItem idle after each tap so the assertions see its effect. The main
 * test seeds the "save" preferences, drives each control in turn, then reopens from the same
 * intent and expects assertShows to hold again, proving every change was stored. Further tests
 * cover the speed mapping both ways, the direction arrow, font 0 and the scroll animator stopping
 * when the screen is destroyed.
 */
package com.pelletro.ledplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import app.main.ui.history.HistoryStore;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.pelletro.ledplate.Adapter.MyAdapter_color;
import com.pelletro.ledplate.View.MyMarqueView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The LED screen opened from its home tile, each control, what it stores and shows again. */
@RunWith(AndroidJUnit4.class)
public class MarqueLEDActivityTest {
    final SharedPreferences prefs = ApplicationProvider.getApplicationContext()
            .getSharedPreferences("save", Context.MODE_PRIVATE);

    /**
     * Runs everything posted to the main looper, so view updates and listener work have finished
     * before the next check.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent the home screen's tile starts. */
    static Intent tileIntent(int tile) {
        // A real MainActivity is set up and its tile clicked, so the extras are exactly those the
        // grid sends.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView grid = home.findViewById(R.id.recyclerView_main);
        grid.findViewHolderForAdapterPosition(tile).itemView.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * This intent carries no extras, unlike one from tileIntent.
     */
    static MarqueLEDActivity open() {
        return open(MarqueLEDActivity.class, new Intent(ApplicationProvider.getApplicationContext(), MarqueLEDActivity.class));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps entry i of a list in the open settings panel. */
    static void tapItem(Activity activity, int listId, int i) {
        RecyclerView list = activity.findViewById(listId);
        // The entry must be laid out, so the list's panel has to be visible first; otherwise the
        // holder is null.
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
    }

    static SeekBar bar(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Idles the main looper until Glide has handed the drawable to the view. */
    static void awaitImage(ImageView view) throws InterruptedException {
        // Polls up to 100 times at 50 ms, idling each pass, since Glide delivers off the main
        // thread.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(view.getDrawable());
    }

    static int backgroundColor(View view) {
        // Holds only when the background was set as a plain colour; any other drawable fails the
        // cast.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** The marquee and the controls show this text, colour, size, speed step, direction and font. */
    static void assertShows(MarqueLEDActivity a, String text, int color, int size, int step, boolean rightToLeft, Typeface font) {
        MyMarqueView m = a.marqueeView;
        assertEquals(text, m.text);
        assertEquals(color, m.textColor);
        assertEquals(size, m.textSize);
        assertEquals(size, bar(a, R.id.seekBarSize).getProgress());
        // Speed is (6 - step) * 800: step 5 gives 800, step 2 gives 3200 and step 1 gives 4000.
        assertEquals((6 - step) * 800, m.speed);
        assertEquals(step, bar(a, R.id.seekBarText).getProgress());
        assertEquals(rightToLeft, m.rightToLeft);
        assertEquals(rightToLeft, a.findViewById(R.id.imgArrow).isSelected());
        // assertSame needs the view to hold the very Typeface object passed in.
        assertSame(font, m.typeface);
    }

    @Test
    public void openedFromItsTileEachControlChangesTheTextAndIsStoredForNextTime() throws Exception {
        // A stored speed of 800 is step 5 under the mapping in assertShows.
        prefs.edit().putString("MarqueText", "Hi").putInt("MarqueTextColor", 0xFF00FF00)
                .putInt("MarqueTextSize", 500).putInt("MarqueTextSpeed", 800)
                .putInt("MarqueTextTypeface", R.font.ziti_1).putBoolean("MarqueTextDirection_isRight_To_Lefe", false)
                .putInt("MarqueBackColor", 0xFF123456).commit();
        Intent intent = tileIntent(0);
        MarqueLEDActivity a = open(MarqueLEDActivity.class, intent);
        assertShows(a, "Hi", 0xFF00FF00, 500, 5, false, ResourcesCompat.getFont(a, R.font.ziti_1));
        assertEquals(0xFF123456, backgroundColor(a.imgBackground));

        View content = a.findViewById(R.id.layoutContent);
        View arrow = a.findViewById(R.id.imageButton_arrow);
        assertEquals(View.GONE, content.getVisibility());
        click(a, R.id.textPanel);
        // The text panel opens the content and selects the arrow button; the arrow then collapses
        // it, and the third click reopens it so the later controls are laid out.
        assertTrue(content.getVisibility() == View.VISIBLE && arrow.isSelected());
        click(a, R.id.imageButton_arrow);
        assertFalse(content.getVisibility() == View.VISIBLE || arrow.isSelected());
        click(a, R.id.imageButton_arrow);

        EditText edit = a.findViewById(R.id.editText);
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus and a visible keyboard come first, so the check below shows that done hides the
        // keyboard.
        shadowOf(a).setCurrentFocus(edit);
        imm.showSoftInput(edit, 0);
        edit.setText("Hello");
        click(a, R.id.imageButton_done);
        assertEquals("Hello", a.marqueeView.text);
        assertEquals("Hello", HistoryStore.getInstance(a).getHistory().get(0));
        assertFalse(shadowOf(imm).isSoftInputVisible());

        bar(a, R.id.seekBarSize).setProgress(300);
        tapItem(a, R.id.recyclerView_color, 3);
        assertEquals(a.textColors[3], prefs.getInt("MarqueTextColor", 0));
        View picker = a.findViewById(R.id.textColorPanel);
        click(a, R.id.imageButton_text_more);
        assertEquals(View.VISIBLE, picker.getVisibility());
        ColorPicker cp = a.findViewById(R.id.cpColor);
        cp.setColor(0xFF0000FF);
        idle();
        // The picker's colour differs from the list's, so the final check proves the later picker
        // choice overrode entry 3.
        assertNotEquals(a.textColors[3], cp.getColor());
        click(a, R.id.imageButton_text_more);
        assertEquals(View.GONE, picker.getVisibility());
        // Step 2 must come back as speed 3200; the arrow flips the seeded false to true; font
        // entry 2 is tus[2].
        bar(a, R.id.seekBarText).setProgress(2);
        click(a, R.id.imgArrow);
        tapItem(a, R.id.recyclerView_ZT, 2);

        // The hidden background colour list still works; an image then replaces the colour.
        RecyclerView colours = a.findViewById(R.id.recyclerView_BG);
        ((MyAdapter_color) colours.getAdapter()).listener.onItemClick(null, 2);
        // A list colour is shown at once, stored and flagged as a colour.
        assertEquals(a.colors_bg[2], backgroundColor(a.imgBackground));
        assertEquals(a.colors_bg[2], prefs.getInt("MarqueBackColor", 0));
        assertTrue(prefs.getBoolean("MarqueBack_isColor", false));
        // An image then stores its resource id and clears the flag; the reopened screen loads it
        // at the end.
        tapItem(a, R.id.recycleViewImg, 4);
        awaitImage(a.imgBackground);
        assertEquals(a.id_bgs[4], prefs.getInt("MarqueBackImg", 0));
        assertFalse(prefs.getBoolean("MarqueBack_isColor", true));

        // The edit button opens the history; the text picked there comes back.
        click(a, R.id.imageButton_edit);
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SearchHistoryActivity.class.getName(), started.intent.getComponent().getClassName());
        // The LED screen's history request uses code 25228; the "result" extra it gets back
        // replaces the text.
        assertEquals(25228, started.requestCode);
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("result", "Picked"));

        Typeface font = ResourcesCompat.getFont(a, a.tus[2]);
        assertShows(a, "Picked", cp.getColor(), 300, 2, true, font);
        // Reopening from the same intent must show every value again, so each one came from
        // storage.
        MarqueLEDActivity b = open(MarqueLEDActivity.class, intent);
        assertShows(b, "Picked", cp.getColor(), 300, 2, true, font);
        awaitImage(b.imgBackground);
    }

    @Test
    public void speedBarStepAndStoredSpeedMapBothWays() {
        SeekBar speed = bar(open(), R.id.seekBarText);
        // A freshly opened screen starts at step 4.
        assertEquals(4, speed.getProgress());
        for (int step = 1; step <= 5; step++) {
            // Each step is stored as milliseconds, e.g. step 3 as 2400, and a reopened screen maps
            // it back to the same step; the reopened bar is used next so each change reaches a
            // live screen.
            speed.setProgress(step);
            assertEquals((6 - step) * 800, prefs.getInt("MarqueTextSpeed", 0));
            MarqueLEDActivity reopened = open();
            assertEquals((6 - step) * 800, reopened.marqueeView.speed);
            speed = bar(reopened, R.id.seekBarText);
            assertEquals(step, speed.getProgress());
        }
    }

    /**
     * Native graphics mode gives real glyph widths for the text measurement below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void directionArrowFlipsBackAndFontZeroIsTheDefaultTypeface() {
        // No direction is stored, so the arrow starts selected and the text scrolls right to left.
        prefs.edit().putInt("MarqueTextTypeface", R.font.ziti_3).putString("MarqueText", "Wide MW text").commit();
        MarqueLEDActivity a = open();
        // The scroll range is the text's width in the chosen font.
        assertEquals(a.marqueeView.paint.measureText("Wide MW text"), a.marqueeView.textWidth, 0f);
        View arrow = a.findViewById(R.id.imgArrow);
        assertTrue(arrow.isSelected() && a.marqueeView.rightToLeft);
        click(a, R.id.imgArrow);
        assertFalse(arrow.isSelected() || a.marqueeView.rightToLeft);
        assertFalse(prefs.getBoolean("MarqueTextDirection_isRight_To_Lefe", true));

        click(a, R.id.textPanel);
        tapItem(a, R.id.recyclerView_ZT, 0);
        assertSame(Typeface.DEFAULT, a.marqueeView.typeface);
        // Font entry 0 is stored as 0 and shown, both now and after reopening, as
        // Typeface.DEFAULT.
        assertEquals(0, prefs.getInt("MarqueTextTypeface", -1));
        assertSame(Typeface.DEFAULT, open().marqueeView.typeface);
    }

    @Test
    public void leavingTheScreenStopsTheMarquee() {
        ActivityController<MarqueLEDActivity> screen = Robolectric.buildActivity(MarqueLEDActivity.class).setup();
        // Robolectric's frames run the launch's scroll to its end; a tap starts a new one.
        screen.get().findViewById(R.id.imgArrow).performClick();
        ValueAnimator scroll = screen.get().marqueeView.animator;
        assertTrue(scroll.isRunning());
        // Pausing, stopping and destroying the screen must stop the running scroll.
        screen.pause().stop().destroy();
        assertFalse(scroll.isRunning());
    }
}
