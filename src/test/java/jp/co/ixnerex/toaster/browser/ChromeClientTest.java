/*
 * Drives the browser tab's WebChromeClient through one fullscreen video cycle, calling
 * onShowCustomView and onHideCustomView directly as a page would. It opens the main drawer screen
 * on its browser section and finds the page's WebView in the tab fragment's first child fragment.
 * After each call it checks that the video view is attached and the content frame hidden, then the
 * reverse. The main looper is idled after each step so any work the screen posts runs before the
 * checks.
 */
package jp.co.ixnerex.toaster.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.navigation.drawer.DrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * An HTML5 video of a store page goes fullscreen in the video dialog, hiding the screen's content, and
 * comes back when the page ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChromeClientTest {

    @Test
    public void aPageVideoGoesFullscreenAndBack() {
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("tag", "BROWSER")).setup().get();
        // Runs work posted during setup, so the browser section exists before the fragments are
        // searched.
        ShadowLooper.idleMainLooper();
        WebView page = null;
        for (Fragment section : activity.getFragmentManager().getFragments()) {
            if (section instanceof TabBrowserFragment) {
                // The page is the first child fragment of the tab fragment; if no tab fragment is
                // found, page stays null.
                page = ((BrowserFragment) section.getChildFragmentManager().getFragments().get(0)).getWebView();
            }
        }
        WebChromeClient chrome = Shadows.shadowOf(page).getWebChromeClient();
        View video = new View(activity);
        // A one-element array, so the anonymous callback can set a flag that the test reads
        // afterwards; inner classes can only capture effectively final locals.
        boolean[] hidden = {false};
        chrome.onShowCustomView(video, new WebChromeClient.CustomViewCallback() {
            @Override public void onCustomViewHidden() { hidden[0] = true; }
        });
        ShadowLooper.idleMainLooper();
        assertTrue(video.isAttachedToWindow());
        assertEquals(View.GONE, activity.findViewById(R.id.content_frame).getVisibility());

        chrome.onHideCustomView();
        ShadowLooper.idleMainLooper();
        // The screen must call the callback that came with onShowCustomView when the page ends
        // fullscreen.
        assertTrue(hidden[0]);
        assertFalse(video.isAttachedToWindow());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_frame).getVisibility());
    }
}
