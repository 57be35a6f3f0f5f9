/*
 * Drives YinsiActivity under Robolectric once per intent and checks that the TAG extra picks the
 * title text and the asset page the WebView loads, and that the back button then finishes the
 * activity.
 */
package com.pelletro.ledplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.InputStream;

/** The agreement / policy page picks its title and bundled page by TAG; back closes it. */
@RunWith(AndroidJUnit4.class)
public class YinsiActivityTest {

    @Test
    public void tagPicksTitleAndPageAndBackCloses() throws Exception {
        // This base intent has no TAG, and the second case expects it to give the same title and
        // page as TAG 1.
        Intent agreement = new Intent(ApplicationProvider.getApplicationContext(), YinsiActivity.class);
        Object[][] cases = {
                {new Intent(agreement).putExtra("TAG", 1), "用户协议", "yonghuHtml.html"},
                {agreement, "用户协议", "yonghuHtml.html"},
                {new Intent(agreement).putExtra("TAG", 2), "隐私政策", "yinsiHtml.html"},
        };
        for (Object[] c : cases) {
            YinsiActivity activity = Robolectric.buildActivity(YinsiActivity.class, (Intent) c[0]).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(c[1], ((TextView) activity.findViewById(R.id.title_lmfw)).getText().toString());
            assertEquals("file:///android_asset/" + c[2], shadowOf(activity.webView).getLastLoadedUrl());
            // Opening the asset and reading a byte shows the page is packaged and not empty.
            try (InputStream page = activity.getAssets().open((String) c[2])) {
                assertTrue(page.read() >= 0);
            }

            activity.findViewById(R.id.button_back).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
