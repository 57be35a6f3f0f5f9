/*
 * Builds a request object from a JSON string, storing the app id, environment, package name and
 * creation time through inherited setters. It reads a nested object from the body, turns each
 * non-empty string in the array stored there under b_3.H into its own a_2 event that carries the
 * same identifying values, and then removes that array from the nested object. Any failure during
 * construction is logged and leaves the event list null.
 */
package com.xiaomi.onetrack.a.b;

import android.text.TextUtils;

import com.xiaomi.onetrack.b.h;
import com.xiaomi.onetrack.util.p;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import mimo_1011.s.s.s;

import org.json.JSONArray;
import org.json.JSONObject;

public class b_2 extends com.xiaomi.onetrack.f.b_2 {
    private static final String d;
    /**
     * Stays null unless a() finds a non-empty array; read through a().
     */
    private List<com.xiaomi.onetrack.a.b.a_2> e;

    public b_2(final String appId, final String environment, final String packageName, final String jsonStr) {
        this.e = null;
        try {
            this.a(appId);
            this.c(packageName);
            this.b(environment);
            this.b(System.currentTimeMillis());
            final JSONObject body = new JSONObject(jsonStr);
            // getJSONObject throws if the key is missing; the catch below then skips every later
            // step, including event extraction.
            final JSONObject events = body.getJSONObject(s.d(new byte[]{}, ""));
            this.b(body);
            this.a(h.a().a(appId, packageName, s.d(new byte[]{}, ""), 0));
            // Extraction must run before c(), because c() deletes the array that a() reads.
            this.a(events);
            this.c(events);
        }
        catch (Exception ex) {
            final StringBuilder sb = new StringBuilder();
            sb.append(s.d(new byte[]{}, ""));
            sb.append(ex);
            p.b(s.d(new byte[]{}, ""), sb.toString());
        }
    }

    /**
     * Removes the array from the nested object once the events have been built from it; a null
     * object is ignored.
     */
    private void c(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        if (jsonObject.has(b_3.H)) {
            jsonObject.remove(b_3.H);
        }
    }

    /**
     * May return null when no events were found or construction failed.
     */
    public List<com.xiaomi.onetrack.a.b.a_2> a() {
        return this.e;
    }

    public void a(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            final JSONArray optJSONArray = jsonObject.optJSONArray(b_3.H);
            // A missing or empty array leaves e unchanged rather than setting it to an empty list.
            if (optJSONArray != null && optJSONArray.length() > 0) {
                final List<com.xiaomi.onetrack.a.b.a_2> events = new ArrayList<com.xiaomi.onetrack.a.b.a_2>();
                for (int i = 0; i < optJSONArray.length(); ++i) {
                    String optString = optJSONArray.optString(i);
                    if (!TextUtils.isEmpty(optString)) {
                        // Strings that pass these content checks get a suffix and a random UUID
                        // appended, so otherwise identical entries become distinct.
                        if (optString.contains(s.d(new byte[]{}, "")) && !optString.contains(s.d(new byte[]{}, ""))) {
                            if (optString.contains(s.d(new byte[]{}, ""))) {
                                final StringBuilder sb = new StringBuilder();
                                sb.append(optString);
                                sb.append(s.d(new byte[]{}, ""));
                                sb.append(UUID.randomUUID().toString());
                                optString = sb.toString();
                            }
                            else {
                                final StringBuilder sb2 = new StringBuilder();
                                sb2.append(optString);
                                sb2.append(s.d(new byte[]{}, ""));
                                sb2.append(UUID.randomUUID().toString());
                                optString = sb2.toString();
                            }
                        }
                        // Each event copies four values from this object through its getters, plus
                        // the possibly modified string as its payload.
                        final com.xiaomi.onetrack.a.b.a_2 event = new com.xiaomi.onetrack.a.b.a_2();
                        event.c(this.c());
                        event.a(this.e());
                        event.a(this.h());
                        event.d(this.d());
                        event.b(optString);
                        events.add(event);
                    }
                }
                // e is assigned only after the whole loop, so a Throwable part-way through keeps
                // the previous value.
                this.e = events;
            }
        }
        catch (Throwable t) {
            final StringBuilder sb3 = new StringBuilder();
            sb3.append(s.d(new byte[]{}, ""));
            sb3.append(t);
            p.a(b_2.d, sb3.toString());
        }
    }

    static {
        d = s.d(new byte[]{}, "");
    }
}
