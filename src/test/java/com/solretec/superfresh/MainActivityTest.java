/*
 * Robolectric tests that start the activity and check its WebView: the first URL it loads, that
 * JavaScript is enabled, the latest dialog showing until a page finishes, links loading inside the
 * WebView, and four buttons each loading a page.
 */
package com.solretec.superfresh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity, WebView and
     * dialog.
     */
    MainActivity a = Robolectric.setupActivity(MainActivity.class);
    WebView w = a.mView;
    /**
     * Read right after setup, so this is the dialog the activity showed while starting.
     */
    Dialog d = ShadowDialog.getLatestDialog();

    String url() {
        return shadowOf(w).getLastLoadedUrl();
    }

    @Test
    public void start() {
        assertEquals("http://localhost/", url());
        assertTrue(w.getSettings().getJavaScriptEnabled());
        assertTrue(d.isShowing());
        shadowOf(w).getWebViewClient().onPageFinished(w, "");
        assertFalse(d.isShowing());
    }

    @Test
    public void links() {
        // A true return means the client takes over the link, and the next check shows the WebView
        // itself then loads it.
        assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "http://x"));
        assertEquals("http://x", url());
    }

    @Test
    public void buttons() {
        int[] ids = {R.id.home, R.id.text_list, R.id.login, R.id.cart};
        String[] pages = {"index", "contact", "login", "cart"};
        for (int i = 0; i < 4; i++) {
            // Dismissing first means the showing check after each click proves that click opened
            // the dialog again.
            d.dismiss();
            a.findViewById(ids[i]).performClick();
            assertEquals("http://localhost/" + pages[i], url());
            assertTrue(d.isShowing());
        }
        // Called directly with the WebView, onclick is expected to load the cart page too.
        a.onclick(w);
        assertEquals("http://localhost/cart", url());
    }
}
