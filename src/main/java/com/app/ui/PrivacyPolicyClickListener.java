package com.app.ui;

import android.app.Activity;

/**
 * Tappable span over 《隐私政策》: opens YinsiActivity with TAG 2. Its colour comes from
 * PrivacyPolicySpanListener on the same range.
 */
public class PrivacyPolicyClickListener extends PageClickListener {

    public PrivacyPolicyClickListener(Activity activity) {
        super(activity, 2);
    }
}
