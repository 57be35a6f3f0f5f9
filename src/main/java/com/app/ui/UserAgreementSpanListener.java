package com.app.ui;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

/**
 * Colours 《用户协议》 as a link; the tap itself is handled by UserAgreementClickListener.
 */
public class UserAgreementSpanListener extends ForegroundColorSpan {

    public UserAgreementSpanListener(Context context) {
        super(context.getColor(android.R.color.holo_blue_dark));
    }
}
