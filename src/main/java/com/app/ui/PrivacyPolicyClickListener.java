package com.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelletro.ledplate.YinsiActivity;

/**
 * Tappable span over 《隐私政策》: opens YinsiActivity with TAG 2. Its colour comes from
 * PrivacyPolicySpanListener on the same range.
 */
public class PrivacyPolicyClickListener extends ClickableSpan {
    public Activity activity;

    public PrivacyPolicyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, YinsiActivity.class);
        intent.putExtra("TAG", 2);
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
