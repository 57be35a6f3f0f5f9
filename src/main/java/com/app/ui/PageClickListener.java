package com.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelletro.ledplate.YinsiActivity;

/**
 * Tappable span over a page's name in the consent message: opens YinsiActivity with the page's
 * TAG. Its colour comes from the span listener set on the same range.
 */
public class PageClickListener extends ClickableSpan {
    public Activity activity;
    public int tag;

    public PageClickListener(Activity activity, int tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, YinsiActivity.class);
        intent.putExtra("TAG", tag);
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
