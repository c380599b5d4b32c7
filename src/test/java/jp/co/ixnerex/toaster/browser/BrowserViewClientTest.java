/*
 * Opens the main screen on the browser section and takes the WebView of the section's first tab,
 * with its client. Each test calls the client or the download listener as a WebView would, then
 * checks one of three effects. The first is messages queued on the activity's handler, whose what
 * is a MessageType ordinal. The second is intents that Robolectric records as started. The third
 * is dialogs that show. Setup clears the started intents, so the checks see only what the call
 * under test started. The last test opens a second main screen on the help section to reach that
 * section's page client.
 */
package jp.co.ixnerex.toaster.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Handler;
import android.webkit.DownloadListener;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.controller.MessageHub.MessageType;
import jp.co.ixnerex.toaster.navigation.drawer.DrawerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Links and downloads of a store page, driven as the page would give them to the browser section's
 * WebView: app commands and media files become messages to the main screen, other schemes go to
 * other apps, web pages stay in the WebView.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserViewClientTest {
    /**
     * Set afresh by openStore before each test.
     */
    private DrawerActivity activity;
    private WebView view;
    private WebViewClient client;
    private Handler handler;

    @Before
    public void openStore() {
        activity = Robolectric.buildActivity(DrawerActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("tag", "BROWSER")).setup().get();
        ShadowLooper.idleMainLooper();
        for (Fragment section : activity.getFragmentManager().getFragments()) {
            if (section instanceof TabBrowserFragment) {
                // Takes the tab fragment's first child as the store page. If no TabBrowserFragment
                // is found, view stays null and the next line fails.
                view = ((BrowserFragment) section.getChildFragmentManager().getFragments().get(0)).getWebView();
            }
        }
        client = Shadows.shadowOf(view).getWebViewClient();
        handler = activity.getHandler();
        // Drops intents that setup started, so started() returns null unless the test's own call
        // starts one.
        Shadows.shadowOf(activity).clearNextStartedActivities();
    }

    /** True when a message of this type waits for the main screen; takes it off the queue. */
    private boolean sent(MessageType type) {
        // Messages are matched by what equal to the ordinal. They are removed afterwards, so a
        // later check for the same type sees only newly queued ones.
        boolean found = handler.hasMessages(type.ordinal());
        handler.removeMessages(type.ordinal());
        return found;
    }

    private Intent started() {
        // Takes the recorded intent off Robolectric's list, so each intent is seen once; null when
        // none is left.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void linksGoToCommandsDownloadsOtherAppsOrThePage() {
        // An ordinary web page returns false, so the WebView keeps loading it, and nothing is
        // started.
        assertFalse(client.shouldOverrideUrlLoading(view, "http://127.0.0.1:8765/store/item.html"));
        assertNull(started());

        // An app command link (scheme toaster, then a command and its URL) is taken over and
        // becomes a message.
        assertTrue(client.shouldOverrideUrlLoading(view, "toaster:browse:http://127.0.0.1:8765/news.html"));
        assertTrue(sent(MessageType.BROWSE_URL));

        // A .dcf file is taken as a download even over http, by its extension.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://127.0.0.1:8765/video/sample.dcf"));
        assertTrue(sent(MessageType.ENTER_DOWNLOAD));

        // Any other scheme becomes an ACTION_VIEW intent carrying the same URL, for other apps.
        assertTrue(client.shouldOverrideUrlLoading(view, "market://details?id=jp.example"));
        Intent external = started();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("market://details?id=jp.example", external.getDataString());
    }

    @Test
    public void unsupportedSchemeErrorsRunTheCommandDownloadOrMail() {
        // Only ERROR_UNSUPPORTED_SCHEME is acted on; the failing URL is read as a command, a
        // download or a mail address.
        client.onReceivedError(view, WebViewClient.ERROR_UNSUPPORTED_SCHEME, "unsupported", "toaster:download:http://127.0.0.1:8765/a.dcf");
        assertTrue(sent(MessageType.ENTER_DOWNLOAD));

        client.onReceivedError(view, WebViewClient.ERROR_UNSUPPORTED_SCHEME, "unsupported", "wsdrm://127.0.0.1/video/b.dcf");
        assertTrue(sent(MessageType.ENTER_DOWNLOAD));

        client.onReceivedError(view, WebViewClient.ERROR_UNSUPPORTED_SCHEME, "unsupported", "mailto:shop@example.com");
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:shop@example.com", mail.getDataString());

        // The same mailto URL with another error code starts nothing.
        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "no host", "mailto:shop@example.com");
        assertNull(started());
    }

    @Test
    public void webViewDownloadsOfContentGoToTheAppOthersToTheSystem() {
        DownloadListener downloads = Shadows.shadowOf(view).getDownloadListener();
        // The MIME type is given with a capital A, and it still counts as app content.
        downloads.onDownloadStart("http://127.0.0.1:8765/get?id=1", "agent", null, "Application/vnd.wsdrm-contents", 10);
        assertTrue(sent(MessageType.ENTER_DOWNLOAD));

        // With no MIME type the file extension decides; the capitals in .WSDCF still count.
        downloads.onDownloadStart("http://127.0.0.1:8765/video/sample.WSDCF", "agent", null, null, 10);
        assertTrue(sent(MessageType.ENTER_DOWNLOAD));

        // A PDF is not the app's content: no message is queued, and an ACTION_VIEW intent for the
        // URL hands it to the system.
        downloads.onDownloadStart("http://127.0.0.1:8765/files/manual.pdf", "agent", null, "application/pdf", 10);
        assertFalse(sent(MessageType.ENTER_DOWNLOAD));
        Intent system = started();
        assertEquals(Intent.ACTION_VIEW, system.getAction());
        assertEquals("http://127.0.0.1:8765/files/manual.pdf", system.getDataString());
    }

    /** The store page sits in a tab of the browser section, one level below the section's fragment. */
    @Test
    public void passwordRequestsOfAStorePageAskTheUser() {
        // Records each call on the handler in order, so one list shows both answers.
        List<String> answers = new ArrayList<>();
        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override public void proceed(String user, String password) { answers.add(user + ":" + password); }
            @Override public void cancel() { answers.add("cancel"); }
            @Override public boolean useHttpAuthUsernamePassword() { return false; }
        };
        client.onReceivedHttpAuthRequest(view, handler, "127.0.0.1", "members");
        // Lets the posted login dialog show before it is looked up.
        ShadowLooper.idleMainLooper();
        AlertDialog login = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        ((TextView) login.findViewById(R.id.username)).setText("member");
        ((TextView) login.findViewById(R.id.password)).setText("secret");
        // The positive button passes the username and password fields to proceed, giving
        // "member:secret".
        login.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("member:secret"), answers);

        client.onReceivedHttpAuthRequest(view, handler, "127.0.0.1", "members");
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("member:secret", "cancel"), answers);
    }

    @Test
    public void sslErrorsAndPasswordRequestsOfTheShownPageAskTheUser() {
        DrawerActivity help = Robolectric.buildActivity(DrawerActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("tag", "HELP")).setup().get();
        // Idles 200 ms of main-looper time so the help section's delayed setup has run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        WebView page = null;
        for (Fragment section : help.getFragmentManager().getFragments()) {
            if (section instanceof WebFragment) {
                page = ((WebFragment) section).getWebView();
            }
        }
        WebViewClient pageClient = Shadows.shadowOf(page).getWebViewClient();
        List<String> answers = new ArrayList<>();

        // The warning is looked up with no idle in between, so the dialog is already showing when
        // onReceivedSslError returns.
        pageClient.onReceivedSslError(page, new SslErrorHandler() {
            @Override public void proceed() { answers.add("proceed"); }
            @Override public void cancel() { answers.add("cancel"); }
        }, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://127.0.0.1:8765/"));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        // No answer is given until the user acts on the warning.
        assertTrue(answers.isEmpty());
        // Closing the warning refuses the certificate.
        warning.dismiss();
        // Runs what the dismiss posted, so the cancel is recorded.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("cancel"), answers);

        pageClient.onReceivedHttpAuthRequest(page, new HttpAuthHandler() {
            @Override public void proceed(String user, String password) { answers.add(user); }
            @Override public void cancel() { answers.add("cancel"); }
            @Override public boolean useHttpAuthUsernamePassword() { return false; }
        }, "127.0.0.1", "store");
        ShadowLooper.idleMainLooper();
        Dialog login = ShadowDialog.getLatestDialog();
        // The login dialog must be a new one, not the SSL warning still reported as latest.
        assertTrue(login != warning && login.isShowing());
        // The request waits for the user's answer.
        assertEquals(Arrays.asList("cancel"), answers);
    }
}
