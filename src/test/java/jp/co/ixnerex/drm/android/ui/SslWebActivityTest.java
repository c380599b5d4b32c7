/*
 * Starts DrmRightsActivity with an AcquireRequest for a licence page. It then drives the
 * WebViewClient through two certificate errors, answering the warning dialog a different way each
 * time. A recording SslErrorHandler shows which answer each button gave. Finally, back must finish
 * the activity with the ESCAPING result code.
 */
package jp.co.ixnerex.drm.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import jp.co.ixnerex.drm.android.rights.AcquisitionContract;
import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.video.DrmRightsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SslWebActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aCertificateErrorAsksBeforeTheLicencePageGoesOnAndBackLeavesIt() {
        String page = "https://127.0.0.1:1/rights";
        Intent intent = new AcquisitionContract.AcquireRequest("cid:x", page)
                .fillIntent(new Intent(app, DrmRightsActivity.class));
        DrmRightsActivity activity = Robolectric.buildActivity(DrmRightsActivity.class, intent).setup().get();
        // The activity's WebView is the first child of the content frame.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        StringBuilder answers = new StringBuilder();
        // Records each call in order, so the final string shows which handler method each dialog
        // button triggered.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override public void proceed() {
                answers.append("proceed ");
            }

            @Override public void cancel() {
                answers.append("cancel ");
            }
        };
        // An untrusted-certificate error for the page, with no certificate attached.
        SslError error = new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, page);

        shadowOf(web).getWebViewClient().onReceivedSslError(web, handler, error);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.wsdrm_typical_dlgSecurityWarningTitle), shadowOf(warning).getTitle().toString());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main looper before the next error arrives.
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(web).getWebViewClient().onReceivedSslError(web, handler, error);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first dialog's positive button led to cancel, and the second dialog's negative
        // button led to proceed.
        assertEquals("cancel proceed ", answers.toString());

        activity.onBackPressed();
        // Back from the page sets ESCAPING's result code and finishes the activity.
        assertEquals(AcquisitionContract.AcquireOutcome.ESCAPING.resultCode, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
