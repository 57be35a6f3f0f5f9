// Stand-in for the ad library's callback of the Xiaomi ad SDK's start (ads are not rebuilt here).
package app.ads.core.config;

import android.util.Log;

import com.miui.zeus.mimo.sdk.MimoSdk;

public class MimoInitListener implements MimoSdk.InitCallback {
    @Override
    public void success() {
        Log.i(AdsConfig.TAG, "MimoSdk started");
    }
}
