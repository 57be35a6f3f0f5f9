// Plain stand-in for a sibling of an analytics library shipped inside an ad SDK; not the real thing.
package com.xiaomi.onetrack.a.b;

/** One event: its id in the store, who sent it, when, and the payload that is sent. */
public class a_2 {
    public int id;
    public String appId;
    public String packageName;
    public String environment;
    public long time;
    public String payload;

    public void c(String appId) {
        this.appId = appId;
    }

    public void d(String packageName) {
        this.packageName = packageName;
    }

    public void a(String environment) {
        this.environment = environment;
    }

    public void a(long time) {
        this.time = time;
    }

    public void b(String payload) {
        this.payload = payload;
    }

    public int b() {
        return id;
    }

    public String c() {
        return payload;
    }
}
