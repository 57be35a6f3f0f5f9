// Plain stand-in for a sibling of an analytics library shipped inside an ad SDK; not the real thing.
package com.xiaomi.onetrack.f;

import org.json.JSONObject;

/**
 * The base of an event body: who sent it (app id, package, environment), when, the body itself and
 * the value looked up for it in the configuration.
 */
public class b_2 {
    public String appId;
    public String packageName;
    public String environment;
    public long time;
    public JSONObject body;
    public int config;

    public void a(String appId) {
        this.appId = appId;
    }

    public void c(String packageName) {
        this.packageName = packageName;
    }

    public void b(String environment) {
        this.environment = environment;
    }

    public void b(long time) {
        this.time = time;
    }

    public void b(JSONObject body) {
        this.body = body;
    }

    public void a(int config) {
        this.config = config;
    }

    public String c() {
        return appId;
    }

    public String e() {
        return environment;
    }

    public long h() {
        return time;
    }

    public String d() {
        return packageName;
    }
}
