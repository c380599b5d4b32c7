package jp.co.ixnerex.toaster.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;

import jp.co.ixnerex.toaster.browser.BrowserFragment;
import jp.co.ixnerex.toaster.browser.TabBrowserFragment;
import jp.co.ixnerex.toaster.navigation.drawer.DrawerActivity;
import jp.co.ixnerex.toaster.video.ExPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The URI commands as VIEW intents from other apps: a command that runs by itself runs and the
 * launcher finishes; a message command relaunches the main screen, which sends the message (a
 * browse command opens its page in a new tab of the browser).
 */
@RunWith(RobolectricTestRunner.class)
public class StealthLaunchActivityTest {

    /**
     * The main screen drops start intents 5 s old; its first start in a test run loads its classes
     * and takes longer than that, so it starts once before.
     */
    @Before
    public void loadTheMainScreen() {
        Robolectric.buildActivity(DrawerActivity.class).setup();
    }

    /** Starts the launcher with the URI and gives the intent it started. */
    private static Intent launch(String uri) {
        Activity launcher = Robolectric.buildActivity(StealthLaunchActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
        assertTrue(launcher.isFinishing());
        return Shadows.shadowOf(launcher).getNextStartedActivity();
    }

    /** The main screen handles its start intent 50 ms after its start, and queues the message then. */
    private static boolean mainScreenSends(Intent intent, MessageHub.MessageType type) {
        DrawerActivity screen = Robolectric.buildActivity(DrawerActivity.class, intent).setup().get();
        for (int waited = 0; waited < 100; waited += 10) {
            if (screen.getHandler().hasMessages(type.ordinal())) {
                return true;
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        return false;
    }

    @Test
    public void commandsRunOrRelaunchTheMainScreen() {
        Intent browser = launch("toaster:external.browse:http://127.0.0.1:8765/store/index.html");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:8765/store/index.html", browser.getDataString());

        Intent player = launch("toaster:stream:http://127.0.0.1:8765/video/sample.dcf");
        assertEquals(ExPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/video/sample.dcf", player.getDataString());

        Intent streaming = launch("toaster:streaming:http://127.0.0.1:8765/2012/03/09/?content_url=http%3A%2F%2F127.0.0.1%3A8765%2Fsample.dcf");
        assertEquals("http://127.0.0.1:8765/sample.dcf", streaming.getDataString());

        Intent tool = launch("toaster:testtool:open");
        assertEquals("jp.co.ixnerex.toolbox.app.TestTool", tool.getComponent().getClassName());

        Intent main = launch("toaster:download:http://127.0.0.1:8765/video/sample.dcf");
        assertEquals(DrawerActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("toaster:download:http://127.0.0.1:8765/video/sample.dcf", main.getDataString());
        assertTrue(mainScreenSends(main, MessageHub.MessageType.ENTER_DOWNLOAD));
    }

    @Test
    public void aStorePageLinkWithABrowseCommandOpensANewBrowserTab() {
        Intent main = launch("http://127.0.0.1:8765/store/item.html#intent:browse:http://127.0.0.1:8765/news.html#Intent;scheme=toaster;end");
        assertEquals(DrawerActivity.class.getName(), main.getComponent().getClassName());
        DrawerActivity screen = Robolectric.buildActivity(DrawerActivity.class, main).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        List<String> tabs = new ArrayList<>();
        for (Fragment section : screen.getFragmentManager().getFragments()) {
            if (section instanceof TabBrowserFragment) {
                for (Fragment tab : section.getChildFragmentManager().getFragments()) {
                    tabs.add(((BrowserFragment) tab).getWebView().getUrl());
                }
            }
        }
        assertEquals(Arrays.asList("http://127.0.0.1:8765/store/index.html", "http://127.0.0.1:8765/news.html"), tabs);

        Intent other = launch("toaster:no.such.command:http://127.0.0.1:8765/");
        assertEquals(DrawerActivity.class.getName(), other.getComponent().getClassName());
    }
}
