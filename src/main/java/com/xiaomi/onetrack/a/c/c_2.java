/*
 * Runs one upload pass, called from the background handler in the scheduler class. After three
 * precondition checks, it repeatedly fetches a batch from the a_2 store, sends each event's
 * payload on its own, and reports the ids that were sent and the ids that failed back to the store
 * in separate calls. The loop ends on an empty batch, when the batch's c flag is set, or after the
 * round limit. Any Throwable is logged and ends the pass.
 */
package com.xiaomi.onetrack.a.c;

import com.xiaomi.onetrack.util.p;
import com.xiaomi.onetrack.util.q;

import java.util.ArrayList;

import mimo_1011.s.s.s;

public class c_2 {
    private static final String a;

    public static void a() {
        try {
            if (!b()) {
                return;
            }
            p.a(c_2.a, s.d(new byte[]{}, ""));
            // Sends at most 21 batches per call
            for (int i = 0; i <= 20; ++i) {
                com.xiaomi.onetrack.a.a_2.a().d();
                final a_2 batch = com.xiaomi.onetrack.a.a_2.a().b();
                // A null batch, or one with a null or empty event list, means nothing is left to
                // send.
                if (batch != null && batch.b != null && batch.b.size() > 0) {
                    final ArrayList<Integer> sentIds = new ArrayList<Integer>();
                    final ArrayList<Integer> failedIds = new ArrayList<Integer>();
                    for (final com.xiaomi.onetrack.a.b.a_2 event : batch.b) {
                        // Events are sent one by one, and each result decides whether the event's
                        // id counts as sent or failed.
                        final boolean sent = com.xiaomi.onetrack.g.b_2.b(event.c());
                        final int id = event.b();
                        if (sent) {
                            sentIds.add(id);
                        }
                        else {
                            failedIds.add(id);
                        }
                    }
                    if (sentIds.size() > 0) {
                        com.xiaomi.onetrack.a.a_2.a().a(sentIds);
                    }
                    if (failedIds.size() > 0) {
                        com.xiaomi.onetrack.a.a_2.a().b(failedIds);
                    }
                    // When the batch's c flag is set, the pass stops even if rounds remain.
                    if (batch.c) {
                        p.a(c_2.a, s.d(new byte[]{}, ""));
                        break;
                    }
                    continue;
                }
                else {
                    p.a(c_2.a, s.d(new byte[]{}, ""));
                    break;
                }
            }
        }
        catch (Throwable t) {
            final StringBuilder sb = new StringBuilder();
            sb.append(s.d(new byte[]{}, ""));
            sb.append(t);
            p.a(c_2.a, sb.toString());
        }
    }

    /**
     * Returns false at the first failing check: q.a reports true for the tag, g.c_2.a() returns
     * false, or the store's e() returns 0.
     */
    private static boolean b() {
        if (q.a(c_2.a)) {
            p.a(c_2.a, s.d(new byte[]{}, ""));
            return false;
        }
        if (!com.xiaomi.onetrack.g.c_2.a()) {
            p.a(c_2.a, s.d(new byte[]{}, ""));
            return false;
        }
        if (com.xiaomi.onetrack.a.a_2.a().e() == 0L) {
            p.a(c_2.a, s.d(new byte[]{}, ""));
            return false;
        }
        return true;
    }

    static {
        a = s.d(new byte[]{}, "");
    }
}
