// Plain stand-in for a sibling of an analytics library shipped inside an ad SDK; not the real thing.
package com.xiaomi.onetrack.b;

/** The upload delays: the stand-in waits one minute before every kind of upload. */
public class n {
    public static long a(int what) {
        return 60_000L;
    }
}
