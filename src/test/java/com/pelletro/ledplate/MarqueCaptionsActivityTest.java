/*
 * Robolectric tests of the caption screen, built on MarqueLEDActivityTest's static helpers and
 * opened through the intent of home tile 1. The first test seeds both the LED keys and the
 * "_Captions" keys in the "save" preferences with different values, drives the text, size, history
 * and direction controls, then reopens the screen to show which keys it read and wrote. The second
 * opens the background panel and checks that the picker colour, the image list and the colour list
 * each replace the previous choice and are stored under the caption keys only.
 */
package com.pelletro.ledplate;

import static com.pelletro.ledplate.MarqueLEDActivityTest.awaitImage;
import static com.pelletro.ledplate.MarqueLEDActivityTest.backgroundColor;
import static com.pelletro.ledplate.MarqueLEDActivityTest.bar;
import static com.pelletro.ledplate.MarqueLEDActivityTest.click;
import static com.pelletro.ledplate.MarqueLEDActivityTest.idle;
import static com.pelletro.ledplate.MarqueLEDActivityTest.open;
import static com.pelletro.ledplate.MarqueLEDActivityTest.tapItem;
import static com.pelletro.ledplate.MarqueLEDActivityTest.tileIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import app.main.ui.history.HistoryStore;

import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The caption screen keeps its own _Captions settings and has the background picker. */
@RunWith(AndroidJUnit4.class)
public class MarqueCaptionsActivityTest {
    final SharedPreferences prefs = ApplicationProvider.getApplicationContext()
            .getSharedPreferences("save", Context.MODE_PRIVATE);

    @Test
    public void openedFromItsTileItUsesItsOwnKeysAndTheDirectionKeyOfBoth() throws Exception {
        // Distinct values for each key set make a read of the wrong set visible: the screen must
        // show "Cap" and 400.
        prefs.edit().putString("MarqueText", "Led").putInt("MarqueTextSize", 500)
                .putString("MarqueText_Captions", "Cap").putInt("MarqueTextSize_Captions", 400).commit();
        Intent intent = tileIntent(1);
        MarqueCaptionsActivity a = open(MarqueCaptionsActivity.class, intent);
        assertEquals("Cap", a.marqueeView.text);
        assertEquals(400, a.marqueeView.textSize);
        assertEquals(View.GONE, a.findViewById(R.id.landscapeButton).getVisibility());
        awaitImage(a.imgBackground);

        click(a, R.id.textPanel);
        ((EditText) a.findViewById(R.id.editText)).setText("Typed");
        click(a, R.id.imageButton_done);
        assertEquals("Typed", HistoryStore.getInstance(a).getHistory().get(0));
        // By now the typed text and the new size sit under the caption keys, while the LED keys
        // keep "Led" and 500.
        bar(a, R.id.seekBarSize).setProgress(250);
        assertEquals("Typed", prefs.getString("MarqueText_Captions", null));
        assertEquals(250, prefs.getInt("MarqueTextSize_Captions", 0));
        assertEquals("Led", prefs.getString("MarqueText", null));
        assertEquals(500, prefs.getInt("MarqueTextSize", 0));

        click(a, R.id.imageButton_edit);
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // The caption screen's history request uses code 25229; the "result" extra it gets back
        // becomes the text, checked after reopening.
        assertEquals(25229, started.requestCode);
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("result", "Picked"));

        click(a, R.id.imgArrow);
        // Direction uses the unsuffixed key, so the LED screen opened from tile 0 reads the same
        // false.
        assertFalse(prefs.getBoolean("MarqueTextDirection_isRight_To_Lefe", true));
        assertFalse(open(MarqueLEDActivity.class, tileIntent(0)).marqueeView.rightToLeft);
        // A second screen opened from the same intent shows the stored text, size and direction.
        MarqueCaptionsActivity b = open(MarqueCaptionsActivity.class, intent);
        assertEquals("Picked", b.marqueeView.text);
        assertEquals(250, b.marqueeView.textSize);
        assertFalse(b.marqueeView.rightToLeft);
    }

    @Test
    public void backgroundPickerColourListAndImageListReplaceEachOther() throws Exception {
        MarqueCaptionsActivity a = open(MarqueCaptionsActivity.class, tileIntent(1));
        click(a, R.id.textPanel);
        View panel = a.findViewById(R.id.bg_view);
        assertEquals(View.GONE, panel.getVisibility());
        click(a, R.id.imageButton_bg_more);
        assertEquals(View.VISIBLE, panel.getVisibility());

        ColorPicker picker = a.findViewById(R.id.picker_bg);
        // The expectations use the colour the picker reports rather than the literal passed to
        // setColor; choosing a colour clears the image so only the background colour shows.
        picker.setColor(0xFF00FF00);
        idle();
        assertNull(a.imgBackground.getDrawable());
        assertEquals(picker.getColor(), backgroundColor(a.imgBackground));
        assertEquals(picker.getColor(), prefs.getInt("MarqueBackColor_Captions", 0));
        assertTrue(prefs.getBoolean("MarqueBack_isColor_Captions", false));

        // An image choice stores its resource id and turns the colour flag off.
        tapItem(a, R.id.recycleViewImg, 1);
        awaitImage(a.imgBackground);
        assertEquals(a.id_bgs[1], prefs.getInt("MarqueBackImg_Captions", 0));
        assertFalse(prefs.getBoolean("MarqueBack_isColor_Captions", true));

        tapItem(a, R.id.recyclerView_BG, 2);
        assertNull(a.imgBackground.getDrawable());
        assertEquals(a.colors_bg[2], backgroundColor(a.imgBackground));
        assertTrue(prefs.getBoolean("MarqueBack_isColor_Captions", false));
        // Neither the colour flag nor the colour is written under the LED screen's unsuffixed
        // keys.
        assertFalse(prefs.contains("MarqueBack_isColor") || prefs.contains("MarqueBackColor"));

        click(a, R.id.imageButton_bg_more);
        assertEquals(View.GONE, panel.getVisibility());
        // Reopened, the screen shows the last choice, the list colour, and no image.
        MarqueCaptionsActivity b = open(MarqueCaptionsActivity.class, tileIntent(1));
        assertEquals(a.colors_bg[2], backgroundColor(b.imgBackground));
        assertNull(b.imgBackground.getDrawable());
    }
}
