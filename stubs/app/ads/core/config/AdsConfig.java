// Stand-in for the ad library's configuration (ads are not rebuilt here): it keeps the settings
// MyApplication fills, logs the starts, and shows a plain placeholder where a banner would go.
package app.ads.core.config;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdsConfig {
    public static final String TAG = "AdsConfig";
    public static boolean firstAdsEnabled;
    public static String firstAppId;
    public static String firstSlotId;
    public static String firstExtraSlotId;
    public static boolean xiaomiEnabled;
    public static String xiaomiAppId;
    public static boolean secondAdsEnabled;
    public static String secondAppId;
    public static String secondBannerId;
    public static String secondInterstitialId;
    public static String secondVideoId;
    public static boolean thirdAdsEnabled;
    public static String thirdAppId;
    public static String thirdBannerId;
    public static String thirdInterstitialId;
    public static String thirdVideoId;
    public static String packageName;

    public static void initMainAds(Context context) {
        Log.i(TAG, "initMainAds " + firstAppId + " " + secondAppId);
    }

    public static void initThirdAds(Context context) {
        Log.i(TAG, "initThirdAds " + thirdAppId);
    }

    /**
     * Puts one placeholder in the banner slot, replacing what the slot held.
     */
    public static void showBanner(Context context, ViewGroup container) {
        TextView placeholder = new TextView(context);
        placeholder.setText("广告");
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.LTGRAY);
        container.removeAllViews();
        container.addView(placeholder);
    }
}
