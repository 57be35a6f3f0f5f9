// Plain stand-in for a sibling of an analytics library shipped inside an ad SDK; not the real thing.
package com.xiaomi.onetrack.a.b;

/** Keys of an event body. */
public class b_3 {
    /** The key of the array of events. */
    public static String H = "events";
}
