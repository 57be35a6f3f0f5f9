package com.app.ui;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

/**
 * Colours 《隐私政策》 as a link; the tap itself is handled by PrivacyPolicyClickListener.
 */
public class PrivacyPolicySpanListener extends ForegroundColorSpan {

    public PrivacyPolicySpanListener(Context context) {
        super(context.getColor(android.R.color.holo_blue_dark));
    }
}
