package com.app.ui;

import android.app.Activity;
import android.content.Intent;

import com.pelletro.ledplate.MainActivity;

/**
 * Posted by the splash once consent is stored: opens MainActivity and closes the splash.
 */
public class DelayedStartRunnable implements Runnable {
    public Activity activity;

    public DelayedStartRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
