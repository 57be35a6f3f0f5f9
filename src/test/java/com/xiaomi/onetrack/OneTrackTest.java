/*
 * Tests the event pipeline under Robolectric: parsing an event body into events, uploading stored
 * events in batches, and the delayed upload on a handler thread. All tests share the store
 * singleton and the static list of sent payloads, and the @Before method resets both. Network
 * state comes from Robolectric's ConnectivityManager shadow. A send succeeds only for a non-empty
 * payload.
 */
package com.xiaomi.onetrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.xiaomi.onetrack.a.b.a_2;
import com.xiaomi.onetrack.a.b.b_2;
import com.xiaomi.onetrack.a.b.b_3;
import com.xiaomi.onetrack.a.c.c_2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The analytics pieces on their stand-ins: the event parser, the upload and its scheduler. */
@RunWith(AndroidJUnit4.class)
public class OneTrackTest {
    private final com.xiaomi.onetrack.a.a_2 store = com.xiaomi.onetrack.a.a_2.a();
    private final List<String> sent = com.xiaomi.onetrack.g.b_2.sent;

    @Before
    public void clear() {
        store.events.clear();
        store.failures.clear();
        store.batchSize = 50;
        sent.clear();
    }

    /**
     * The id is what the store uses for deletion and failure counts, and an empty payload makes
     * the send report failure.
     */
    private static a_2 event(int id, String payload) {
        final a_2 event = new a_2();
        event.id = id;
        event.b(payload);
        return event;
    }

    @Test
    public void parserGivesOneEventPerNonEmptyEntry() throws Exception {
        // The middle entry is empty, and the parser is expected to skip it, leaving two events in
        // order.
        final JSONObject events = new JSONObject().put(b_3.H, new JSONArray().put("{\"n\":1}").put("").put("{\"n\":2}"));
        // Every hidden key reads "" under the stand-in of s.d, so the event object sits under "".
        final String body = new JSONObject().put("", events).toString();
        final List<a_2> parsed = new b_2("app1", "prod", "com.example", body).a();
        assertEquals(2, parsed.size());
        for (final a_2 event : parsed) {
            assertEquals(Arrays.asList("app1", "com.example", "prod"),
                    Arrays.asList(event.appId, event.packageName, event.environment));
        }
        assertEquals(Arrays.asList("{\"n\":1}", "{\"n\":2}"), Arrays.asList(parsed.get(0).c(), parsed.get(1).c()));
        // A body that is not JSON is expected to give null, not an empty list.
        assertNull(new b_2("app1", "prod", "com.example", "not json").a());
    }

    @Test
    public void uploadSendsBatchesDeletesSentMarksFailedAndStopsAtTheLast() {
        // A batch size of 1 puts the two events in two batches, and the store's b() marks the
        // second as last because events.size() <= batchSize, here 1 <= 1.
        store.batchSize = 1;
        store.events.add(event(1, "a"));
        store.events.add(event(2, ""));
        final ConnectivityManager manager = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the default network so the online pass can restore it.
        final NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        c_2.a();
        assertTrue("offline: nothing is sent", sent.isEmpty());

        shadowOf(manager).setActiveNetworkInfo(online);
        c_2.a();
        // Payload "a" succeeds and event 1 is deleted. The empty payload of event 2 fails, so that
        // event stays with one failure, below MAX_FAILS of 3.
        assertEquals(Arrays.asList("a", ""), sent);
        assertEquals(1, store.events.size());
        assertEquals(2, store.events.get(0).b());
        // One failure only: the second batch was the last, so the loop did not retry it.
        assertEquals(Integer.valueOf(1), store.failures.get(2));
    }

    @Test
    public void scheduledUploadRunsOnItsHandlerThreadAfterTheDelay() {
        store.events.add(event(1, "a"));
        com.xiaomi.onetrack.a.c.b_2.a().a(true);
        ShadowLooper thread = null;
        // The loop picks the non-main looper whose thread has an empty name as the upload's
        // handler thread.
        for (final Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper() && looper.getThread().getName().isEmpty()) {
                thread = shadowOf(looper);
            }
        }
        // The upload must not run at 999 ms. One more millisecond reaches the expected 1000 ms
        // delay.
        thread.idleFor(Duration.ofMillis(999));
        assertTrue(sent.isEmpty());
        thread.idleFor(Duration.ofMillis(1));
        assertEquals(Collections.singletonList("a"), sent);
        // The sent event was deleted, so the store counts zero.
        assertEquals(0L, store.e());
    }
}
