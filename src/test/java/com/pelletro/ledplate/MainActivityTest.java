/*
 * Robolectric tests of the home screen: each opens MainActivity through open(), which runs setup
 * and idles the main looper, then reads its views. The tile test walks the four grid positions,
 * checking label, badge and Glide-loaded image before clicking each tile and reading the intent
 * that click started; the two banners are checked last. The permission test grants permissions to
 * the application before each open, because the request is made while the screen is set up.
 */
package com.pelletro.ledplate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** The home screen's banners and tiles, where each tile leads, and the permission request. */
@RunWith(AndroidJUnit4.class)
public class MainActivityTest {

    /**
     * setup() drives create, start and resume; the idle then runs work posted to the main looper
     * so the grid's items are bound before tests look them up.
     */
    private static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Idles the main looper until Glide has handed the drawable to the view. */
    private static void awaitImage(ImageView view) throws InterruptedException {
        // Glide delivers off the main thread, so this polls up to 100 times at 50 ms, about five
        // seconds, idling the looper each pass; if nothing arrives the assertion fails.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }

    @Test
    public void showsBannersAndTilesAndEachTileOpensItsScreen() throws Exception {
        MainActivity activity = open();
        String[] labels = {"LED灯牌", "字幕灯牌", "应援棒", "设置"};
        Class<?>[] screens = {MarqueLEDActivity.class, MarqueCaptionsActivity.class,
                SupportToolActivity.class, SettingActivity.class};
        // The last two tiles are expected to read 0, the default passed to getIntExtra below.
        int[] marqueTags = {1, 2, 0, 0};
        RecyclerView grid = activity.findViewById(R.id.recyclerView_main);
        assertEquals(4, grid.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            // This returns null for an item that is not laid out, so all four tiles must be bound
            // after open().
            View tile = grid.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(labels[i], ((TextView) tile.findViewById(R.id.label)).getText().toString());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, tile.findViewById(R.id.badge).getVisibility());
            awaitImage(tile.findViewById(R.id.image));
            tile.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // tile's intent.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(marqueTags[i], started.getIntExtra("MarqueTAG", 0));
        }
        awaitImage(activity.findViewById(R.id.banner_top));
        awaitImage(activity.findViewById(R.id.banner_bottom));
    }

    @Test
    public void asksOnlyForPermissionsNotYetGranted() {
        Application app = ApplicationProvider.getApplicationContext();
        // With INTERNET and ACCESS_WIFI_STATE granted, the request holds only the other two, in
        // that order, under code 1359.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE);
        PermissionsRequest request = shadowOf(open()).getLastRequestedPermission();
        assertEquals(1359, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES}, request.requestedPermissions);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES);
        // Once all four are granted, a freshly opened screen requests nothing, so no request is
        // recorded.
        assertNull(shadowOf(open()).getLastRequestedPermission());
    }
}
