/*
 * Lazily creates a single scheduler that owns a background HandlerThread and a handler on its
 * looper. Messages posted to that handler are processed one at a time on the background thread,
 * and each one runs c_2.a(). a(true) schedules message 0 after 1000 ms, replacing any pending one;
 * b() schedules it with a delay from n.a only when none is already pending.
 */
package com.xiaomi.onetrack.a.c;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.onetrack.b.n;
import com.xiaomi.onetrack.util.p;

import mimo_1011.s.s.s;

public class b_2 {
    private static final String a;
    /**
     * volatile makes the double-checked locking in a() publish a fully built instance to other
     * threads.
     */
    private static volatile b_2 b;
    private a_2 handler;

    private b_2() {
        final HandlerThread handlerThread = new HandlerThread(s.d(new byte[]{}, ""));
        // The thread must be started before getLooper, which otherwise returns null.
        handlerThread.start();
        this.handler = new a_2(handlerThread.getLooper());
    }

    public static b_2 a() {
        if (b_2.b == null) {
            synchronized (b_2.class) {
                if (b_2.b == null) {
                    b_2.b = new b_2();
                }
            }
        }
        return b_2.b;
    }

    /**
     * Passing false does nothing; it does not cancel an already scheduled message.
     */
    public void a(final boolean enabled) {
        if (enabled && this.handler != null) {
            a_2.a(this.handler, 0, 1000L);
        }
    }

    public void b() {
        this.handler.a(0);
    }

    static {
        a = s.d(new byte[]{}, "");
    }

    public static final class a_2 extends Handler
    {
        public a_2(final Looper looper) {
            super(looper);
        }

        /**
         * Static bridge that lets the outer class reach the private delayed-send method.
         */
        public static void a(final a_2 handler, final int what, final long delay) {
            handler.a(what, delay);
        }

        @Override
        public void handleMessage(final Message message) {
            super.handleMessage(message);
            final StringBuilder sb = new StringBuilder();
            sb.append(s.d(new byte[]{}, ""));
            sb.append(message.what);
            p.a(s.d(new byte[]{}, ""), sb.toString());
            // Runs on the handler thread, so the upload work in c_2.a() stays off the caller's
            // thread, and two runs never overlap.
            c_2.a();
        }

        public void a(final int what) {
            // Coalesces requests: when a message is already pending it is left alone, so repeated
            // calls do not push it later.
            if (!this.hasMessages(what)) {
                final long delay = n.a(what);
                final StringBuilder sb = new StringBuilder();
                sb.append(s.d(new byte[]{}, ""));
                sb.append(what);
                sb.append(s.d(new byte[]{}, ""));
                sb.append(delay);
                p.a(s.d(new byte[]{}, ""), sb.toString());
                this.a(what, delay);
            }
            else {
                final StringBuilder sb2 = new StringBuilder();
                sb2.append(s.d(new byte[]{}, ""));
                sb2.append(what);
                p.a(s.d(new byte[]{}, ""), sb2.toString());
            }
        }

        // Replaces any pending message of this kind with a delayed one
        private void a(final int what, final long delay) {
            this.removeMessages(what);
            final StringBuilder sb = new StringBuilder();
            sb.append(s.d(new byte[]{}, ""));
            sb.append(what);
            sb.append(s.d(new byte[]{}, ""));
            sb.append(delay);
            p.a(s.d(new byte[]{}, ""), sb.toString());
            this.sendEmptyMessageDelayed(what, delay);
        }
    }
}
