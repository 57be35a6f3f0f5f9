// Plain stand-in for a sibling of an analytics library shipped inside an ad SDK; not the real thing.
package com.xiaomi.onetrack.a.c;

import java.util.List;

/** A batch of stored events to send; c tells that no events are left after it. */
public class a_2 {
    public List<com.xiaomi.onetrack.a.b.a_2> b;
    public boolean c;
}
