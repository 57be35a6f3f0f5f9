package com.app.ui;

import android.app.Activity;

/**
 * Tappable span over 《用户协议》: opens YinsiActivity with TAG 1. Its colour comes from
 * UserAgreementSpanListener on the same range.
 */
public class UserAgreementClickListener extends PageClickListener {

    public UserAgreementClickListener(Activity activity) {
        super(activity, 1);
    }
}
