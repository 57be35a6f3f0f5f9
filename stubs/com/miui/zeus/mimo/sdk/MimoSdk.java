// Stand-in for the Xiaomi ad SDK's entry point (the SDK is not rebuilt here): init reports success.
package com.miui.zeus.mimo.sdk;

import android.content.Context;

public class MimoSdk {
    public interface InitCallback {
        void success();
    }

    public static void init(Context context, InitCallback callback) {
        callback.success();
    }
}
