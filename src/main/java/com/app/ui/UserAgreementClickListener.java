package com.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelletro.ledplate.YinsiActivity;

/**
 * Tappable span over 《用户协议》: opens YinsiActivity with TAG 1. Its colour comes from
 * UserAgreementSpanListener on the same range.
 */
public class UserAgreementClickListener extends ClickableSpan {
    public Activity activity;

    public UserAgreementClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, YinsiActivity.class);
        intent.putExtra("TAG", 1);
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
