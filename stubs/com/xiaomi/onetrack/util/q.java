// Plain stand-in for a sibling of an analytics library shipped inside an ad SDK; not the real thing.
package com.xiaomi.onetrack.util;

import com.pelletro.ledplate.MyApplication;

/** The first gate of an upload: it holds uploads back while the app has no context yet. */
public class q {
    public static boolean a(String tag) {
        return MyApplication.getContext() == null;
    }
}
