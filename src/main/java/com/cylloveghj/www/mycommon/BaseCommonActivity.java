package com.cylloveghj.www.mycommon;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.core.config.AdsConfig;

/**
 * Base of the home, marquee and cheering-light screens.
 */
public class BaseCommonActivity extends AppCompatActivity {

    /**
     * Fills the banner-ad slot.
     */
    public void populateLayout(LinearLayout container) {
        AdsConfig.showBanner(this, container);
    }
}
