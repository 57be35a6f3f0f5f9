// Plain stand-in for a sibling of an analytics library shipped inside an ad SDK; not the real thing.
package com.xiaomi.onetrack.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The event store, in memory: events wait oldest first and are handed out in batches; sent ones are
 * deleted, failed ones are counted and dropped after MAX_FAILS failures.
 */
public class a_2 {
    public static final int MAX_FAILS = 3;
    private static final a_2 INSTANCE = new a_2();

    public final List<com.xiaomi.onetrack.a.b.a_2> events = new ArrayList<com.xiaomi.onetrack.a.b.a_2>();
    /** Failures so far, by event id. */
    public final Map<Integer, Integer> failures = new HashMap<Integer, Integer>();
    public int batchSize = 50;

    public static a_2 a() {
        return INSTANCE;
    }

    /** The next batch: the oldest events, at most batchSize of them. */
    public synchronized com.xiaomi.onetrack.a.c.a_2 b() {
        final com.xiaomi.onetrack.a.c.a_2 batch = new com.xiaomi.onetrack.a.c.a_2();
        batch.b = new ArrayList<com.xiaomi.onetrack.a.b.a_2>(events.subList(0, Math.min(batchSize, events.size())));
        batch.c = events.size() <= batchSize;
        return batch;
    }

    /** Drops the events that failed MAX_FAILS times. */
    public synchronized void d() {
        for (int i = events.size() - 1; i >= 0; --i) {
            final Integer fails = failures.get(events.get(i).b());
            if (fails != null && fails >= MAX_FAILS) {
                failures.remove(events.remove(i).b());
            }
        }
    }

    public synchronized long e() {
        return events.size();
    }

    /** Deletes the events with these ids. */
    public synchronized void a(List<Integer> ids) {
        for (int i = events.size() - 1; i >= 0; --i) {
            if (ids.contains(events.get(i).b())) {
                failures.remove(events.remove(i).b());
            }
        }
    }

    /** Counts one more failure for each of these ids. */
    public synchronized void b(List<Integer> ids) {
        for (final Integer id : ids) {
            final Integer fails = failures.get(id);
            failures.put(id, fails == null ? 1 : fails + 1);
        }
    }
}
