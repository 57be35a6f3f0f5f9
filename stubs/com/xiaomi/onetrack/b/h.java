// Plain stand-in for a sibling of an analytics library shipped inside an ad SDK; not the real thing.
package com.xiaomi.onetrack.b;

/** The configuration: the stand-in holds none, so every lookup gives its default. */
public class h {
    private static final h INSTANCE = new h();

    public static h a() {
        return INSTANCE;
    }

    /** Looks up a value for the app and package under the key; gives the default when none is set. */
    public int a(String appId, String packageName, String key, int def) {
        return def;
    }
}
