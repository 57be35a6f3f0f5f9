// Plain stand-in for a sibling of an analytics library shipped inside an ad SDK; not the real thing.
package com.xiaomi.onetrack.g;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** The send: the stand-in keeps every payload it is given and succeeds for a non-empty one. */
public class b_2 {
    public static final List<String> sent = new ArrayList<String>();

    public static boolean b(String payload) {
        sent.add(payload);
        return !TextUtils.isEmpty(payload);
    }
}
