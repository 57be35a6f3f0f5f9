/*
 * Drives the cheering-light screen and reads its fields directly. The colour view shows either an
 * endless ValueAnimator loop or a three-stop gradient of one still colour. The toggle, the loop
 * button, the presets, the colour picker and the speed bar switch between these modes and write
 * "SupportColor", "IsOpenMoreColorSupport" and "MoreColorSpeed" to the "save" preferences. Panel
 * checks first let the animations finish with settle(), then compute each animation's final
 * transformation. Tests open further activities against the same preferences, so a second open
 * shows what a restart keeps.
 */
package com.pelletro.ledplate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The cheering-light screen's loop or still colour, its panels and controls, and what they store. */
@RunWith(AndroidJUnit4.class)
public class SupportToolActivityTest {
    /**
     * The same preferences file the screen writes. Reading it checks what was stored, and writing
     * it before open() sets the state the screen starts in.
     */
    private final SharedPreferences prefs = ApplicationProvider.getApplicationContext()
            .getSharedPreferences("save", Context.MODE_PRIVATE);

    /** Lets the panels' animations (at most 1 s) run to their end. */
    private static void settle() {
        // 1200 ms of virtual time outlasts any panel animation, so each one has reached its end
        // state before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
    }

    private static SupportToolActivity open(Intent intent) {
        SupportToolActivity activity = Robolectric.buildActivity(SupportToolActivity.class, intent).setup().get();
        // Runs the work posted during setup so the screen's starting mode is in place when the
        // test begins.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The still gradient: the colour at the edges, at alpha 180 in the middle; no loop running. */
    private static void assertStill(SupportToolActivity activity, int color) {
        // The cast requires a gradient background; a loop's ColorDrawable would fail here rather
        // than in the array comparison.
        int[] colors = ((GradientDrawable) activity.colorView.getBackground()).getColors();
        // The expected middle stop uses the activity's own withAlpha, so this checks the edge,
        // middle, edge order and the colour used, not the alpha arithmetic.
        assertArrayEquals(new int[]{color, SupportToolActivity.withAlpha(color, 180), color}, colors);
        // Either no animator was ever created, or the one left over has stopped.
        assertTrue(activity.colorAnimator == null || !activity.colorAnimator.isRunning());
    }

    /** An endless animator paints the view (Robolectric ends it after a pass). */
    private static void assertLoop(SupportToolActivity activity) {
        // The repeat count set on the animator still reads INFINITE after Robolectric has ended
        // it, so this identifies a loop even when it is no longer running.
        assertEquals(ValueAnimator.INFINITE, shadowOf(activity.colorAnimator).getActualRepeatCount());
        assertTrue(activity.colorView.getBackground() instanceof ColorDrawable);
    }

    /** After its animation the side panel stays where it went: in place, or off screen and faded. */
    private static void assertSidePanelShown(SupportToolActivity activity, boolean shown) {
        settle();
        assertEquals(shown, activity.sidePanelVisible);
        View panel = activity.sidePanel;
        // A zero width would make the expected off-screen offset zero too, so a laid-out panel is
        // required first.
        assertTrue(panel.getWidth() > 0);
        Animation animation = panel.getAnimation();
        assertTrue(animation.getFillAfter());
        // Sized as a draw after layout sizes it (Robolectric sizes the launch's animation before layout).
        View parent = (View) panel.getParent();
        animation.initialize(panel.getWidth(), panel.getHeight(), parent.getWidth(), parent.getHeight());
        Transformation end = new Transformation();
        // Start time plus computeDurationHint is the animation's last moment, so end holds the
        // transformation the panel keeps once fillAfter applies.
        animation.getTransformation(animation.getStartTime() + animation.computeDurationHint(), end);
        float[] values = new float[9];
        end.getMatrix().getValues(values);
        // Shown means no translation and full alpha; hidden means moved left by its own width and
        // faded to 0.1. toggleLayer's visibility follows the same state, and the deltas absorb
        // float rounding.
        assertEquals(shown ? 0 : -panel.getWidth(), values[Matrix.MTRANS_X], 0.5f);
        assertEquals(shown ? 1f : 0.1f, end.getAlpha(), 0.01f);
        assertEquals(shown ? View.VISIBLE : View.GONE, activity.toggleLayer.getVisibility());
    }

    @Test
    public void fromHomeTileThePanelsAndColoursWork() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = home.findViewById(R.id.recyclerView_main);
        // Grid position 2 opens this screen, which sets the window brightness to 1, the maximum,
        // and starts in loop mode with the toggle selected.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        SupportToolActivity activity = open(shadowOf(home).getNextStartedActivity());
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        assertLoop(activity);
        assertTrue(activity.supportToggle.isSelected());
        // The side panel starts hidden. Each press of panelButton flips it, so three presses cover
        // both directions and end with it shown.
        assertSidePanelShown(activity, false);

        activity.panelButton.performClick();
        assertSidePanelShown(activity, true);
        activity.panelButton.performClick();
        assertSidePanelShown(activity, false);
        activity.panelButton.performClick();
        assertSidePanelShown(activity, true);
        assertEquals(R.drawable.arrow_left, shadowOf(activity.panelButton.getDrawable()).getCreatedFromResId());

        // button1 opens the more panel and hides panelButton; linearContainer is expected to hold
        // exactly one child then.
        activity.findViewById(R.id.button1).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.morePanel.getVisibility());
        assertEquals(View.GONE, activity.panelButton.getVisibility());
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.linearContainer)).getChildCount());

        RecyclerView presets = activity.findViewById(R.id.colorRecyclerView);
        // Tapping preset 3 switches to that still colour and stores it. The picker does the same
        // with its own colour, read back through getColor instead of the value passed in.
        presets.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertStill(activity, activity.presetColors[3]);
        assertEquals(activity.presetColors[3], prefs.getInt("SupportColor", 0));

        ColorPicker picker = activity.findViewById(R.id.color_picker);
        picker.setColor(0xFF2040C0);
        assertStill(activity, picker.getColor());
        assertEquals(picker.getColor(), prefs.getInt("SupportColor", 0));

        // settingsButton reveals hiddenPanel. closeButton then hides the more panel and restores
        // panelButton once its animation has settled.
        activity.settingsButton.performClick();
        assertEquals(View.VISIBLE, activity.hiddenPanel.getVisibility());

        activity.closeButton.performClick();
        settle();
        assertEquals(View.GONE, activity.morePanel.getVisibility());
        assertEquals(View.VISIBLE, activity.panelButton.getVisibility());
    }

    @Test
    public void toggleAndLoopButtonSwitchTheModeWhichARestartKeeps() {
        // Storing a colour before launch makes the still colour known for the gradient check.
        prefs.edit().putInt("SupportColor", 0xFF00AA55).apply();
        SupportToolActivity activity = open(null);
        activity.supportToggle.performClick();
        assertFalse(activity.supportToggle.isSelected());
        assertFalse(prefs.getBoolean("IsOpenMoreColorSupport", true));
        assertStill(activity, 0xFF00AA55);

        // The new activity reads the stored false flag, so it never creates an animator and shows
        // the gradient at once.
        SupportToolActivity again = open(null);
        assertFalse(again.supportToggle.isSelected());
        assertNull(again.colorAnimator);
        assertStill(again, 0xFF00AA55);

        // button2 turns the loop back on, updating the toggle and the stored flag together.
        again.findViewById(R.id.button2).performClick();
        assertTrue(again.supportToggle.isSelected());
        assertTrue(prefs.getBoolean("IsOpenMoreColorSupport", false));
        assertLoop(again);
    }

    @Test
    public void speedBarStoresElevenMinusProgressAndRestartsOnlyARunningLoop() {
        SupportToolActivity activity = open(null);
        SeekBar speed = activity.findViewById(R.id.progressView);
        // Progress starts at 6. Setting 8 stores 11 - 8 = 3 and replaces the animator with a
        // running one of 3 × 1000 = 3000 ms.
        assertEquals(6, speed.getProgress());
        ValueAnimator old = activity.colorAnimator;
        speed.setProgress(8);
        assertEquals(3, prefs.getInt("MoreColorSpeed", 0));
        assertNotSame(old, activity.colorAnimator);
        assertTrue(activity.colorAnimator.isRunning());
        assertEquals(3000, activity.colorAnimator.getDuration());

        // With the loop switched off, progress 1 stores 11 - 1 = 10 but starts no animator. A
        // fresh screen then maps the stored 10 back to progress 11 - 10 = 1.
        activity.supportToggle.performClick();
        speed.setProgress(1);
        assertEquals(10, prefs.getInt("MoreColorSpeed", 0));
        assertFalse(activity.colorAnimator.isRunning());
        assertEquals(1, ((SeekBar) open(null).findViewById(R.id.progressView)).getProgress());
    }

    @Test
    public void leavingTheScreenStopsTheColourLoop() {
        ActivityController<SupportToolActivity> screen = Robolectric.buildActivity(SupportToolActivity.class).setup();
        // Robolectric's frames run the launch's loop to its end; the speed bar starts a new one.
        ((SeekBar) screen.get().findViewById(R.id.progressView)).setProgress(8);
        ValueAnimator loop = screen.get().colorAnimator;
        assertTrue(loop.isRunning());
        // Pausing, stopping and destroying the screen must end the animator the speed bar started.
        screen.pause().stop().destroy();
        assertFalse(loop.isRunning());
    }
}
