/*
 * Tests the search history screen against three entries seeded into the shared HistoryStore before
 * launch. It checks the list order, a tap that returns an entry as the result, and edit mode,
 * whose move and remove buttons reorder and drop rows. It also checks the row delete button, which
 * still works once edit mode is left. afterRestart then reads the history through a separate store
 * instance, so the last test checks what was saved and not only what the list shows.
 */
package com.pelletro.ledplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.main.ui.history.HistoryStore;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SearchHistoryActivity activity;
    private ListView list;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void open() {
        // Adding "c", then "b", then "a" makes "a" the newest, so the screen is expected to list
        // a, b, c.
        HistoryStore store = HistoryStore.getInstance(app);
        for (String text : new String[] {"c", "b", "a"}) {
            store.add(text);
        }
        activity = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
        idle();
        list = activity.findViewById(R.id.listView_history);
    }

    private List<String> shown() {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        }
        return texts;
    }

    private void click(int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
        idle();
    }

    /** The store as a restarted app reads it: a new application context gets a new instance. */
    private List<String> afterRestart() {
        // Returning this makes the wrapper its own application context, distinct from app, which
        // the store instance used by the activity was obtained with.
        Context restarted = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        return HistoryStore.getInstance(restarted).getHistory();
    }

    @Test
    public void storedTextsShowNewestFirstAndATapReturnsOne() {
        assertEquals(Arrays.asList("a", "b", "c"), shown());
        // Row 1 shows "b", so the activity should finish with RESULT_OK and "b" under the "result"
        // extra.
        click(1, R.id.textView);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("b", shadowOf(activity).getResultIntent().getStringExtra("result"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editModeMovesAndRemovesAndDeleteWorksOutsideItAllStored() {
        TextView label = activity.findViewById(R.id.right_text);
        // The per-row controls in R.id.layout start hidden. Clicking the right label switches the
        // list into edit mode, changes the label text and shows them.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.layout).getVisibility());
        label.performClick();
        idle();
        assertEquals("完成", label.getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.layout).getVisibility());

        // Moving row 2 ("c") puts it first, so a, b, c becomes c, a, b. Removing row 1 ("a") then
        // leaves c, b.
        click(2, R.id.move);
        assertEquals(Arrays.asList("c", "a", "b"), shown());
        click(1, R.id.remove);
        assertEquals(Arrays.asList("c", "b"), shown());

        label.performClick();
        idle();
        assertEquals("编辑", label.getText().toString());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.layout).getVisibility());
        // The delete button works outside edit mode too. Deleting row 0 ("c") leaves only b, and
        // afterRestart confirms the store saved that.
        click(0, R.id.deleteButton);
        assertEquals(Arrays.asList("b"), shown());
        assertEquals(Arrays.asList("b"), afterRestart());
    }
}
