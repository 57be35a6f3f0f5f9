/*
 * Application subclass that runs once at process start. It publishes static handles to itself and
 * its context and opens the "save" preferences. It then fills the static AdsConfig fields for
 * three ad sources and one channel-gated source. The ad and analytics SDKs start only if the
 * stored privacy flag is set. AdsConfig must be filled before any init call reads it, so all field
 * assignments come before the gated block.
 */
package com.pelletro.ledplate;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;

import app.ads.core.config.AdsConfig;
import app.ads.core.config.MimoInitListener;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {

    /**
     * Backed by the "save" preferences file, which PrivacySettingActivity also opens, so flags it
     * writes are read here on the next launch.
     */
    public SharedPreferences preferences;
    /**
     * Assigned in onCreate, so it is null until the Application has been created.
     */
    public static Context context;
    public static MyApplication instance;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        preferences = this.getApplicationContext().getSharedPreferences("save", Context.MODE_PRIVATE);
        AdsConfig.firstAdsEnabled = true;
        AdsConfig.firstAppId = "YOUR_AD_APP_ID_1";
        AdsConfig.firstSlotId = "YOUR_AD_SLOT_ID_1";
        AdsConfig.firstExtraSlotId = "YOUR_AD_SLOT_ID_2";
        // Starts empty so that a failed package lookup leaves the channel check below false.
        String cname = "";
        try {
            ApplicationInfo info = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            cname = info.metaData.getString("CHANNEL_NAME");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Putting the literal first keeps a missing CHANNEL_NAME entry, for which getString
        // returns null, from throwing. Any other value disables the channel-specific SDK.
        if ("xiaomi".equals(cname)) {
            AdsConfig.xiaomiEnabled = true;
        } else  {
            AdsConfig.xiaomiEnabled = false;
        }
        AdsConfig.xiaomiAppId = "";
        AdsConfig.secondAdsEnabled = true;
        AdsConfig.secondAppId = "YOUR_AD_APP_ID_1";
        AdsConfig.secondBannerId = "YOUR_AD_SLOT_ID_3";
        AdsConfig.secondInterstitialId = "YOUR_AD_SLOT_ID_4";
        AdsConfig.secondVideoId = "";
        AdsConfig.thirdAdsEnabled = true;
        AdsConfig.thirdAppId = "YOUR_AD_APP_ID_2";
        AdsConfig.thirdBannerId = "YOUR_AD_SLOT_ID_5";
        AdsConfig.thirdInterstitialId = "YOUR_AD_SLOT_ID_6";
        AdsConfig.thirdVideoId = "";
        AdsConfig.packageName = "com.example.ledplate";
        MultiDex.install(this);
        // SDKs are only initialised once the privacy agreement has been accepted
        if (preferences.getBoolean("isHaveYinsi", false)){
            // The key defaults to false, so on a fresh install nothing in this block runs until
            // that key is stored as true. The first and second sources share initMainAds, so
            // either one being enabled triggers a single call.
            if (AdsConfig.firstAdsEnabled||AdsConfig.secondAdsEnabled) {
                AdsConfig.initMainAds(this);
            }
            if (AdsConfig.thirdAdsEnabled) {
                AdsConfig.initThirdAds(this);
            }
            if (AdsConfig.xiaomiEnabled) {
                MimoSdk.init(this, new MimoInitListener());
            }
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        }
    }
}
