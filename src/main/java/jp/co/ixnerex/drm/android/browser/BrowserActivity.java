/*
 * Shows a WebView that opens the rights-issuer URL from the launching Intent and waits for the
 * page to start a download. onCreate reads the content URI and issuer from the Intent extras,
 * builds the view with createWebView and loads the issuer; PageClient shows and hides a loading
 * dialog for each page. DownloadHandler starts an AcquireRightsTask when the download has a rights
 * MIME type, and the task's completion sets the result to ACQUIRED or REJECTED and finishes.
 * Pressing back with no history left, or cancelling the loading dialog, finishes with ESCAPING.
 * The destroyed flag set in onDestroy stops late callbacks from touching dialogs.
 */
package jp.co.ixnerex.drm.android.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.co.ixnerex.drm.android.AcquireRightsTask;
import jp.co.ixnerex.drm.android.RightsAcquirer;
import jp.co.ixnerex.drm.android.rights.AcquisitionContract;
import jp.co.ixnerex.toolbox.log.Logger;
import jp.co.ixnerex.toolbox.web.ManagedWebView;

/**
 * WebViewを使ってライセンス発行URIにアクセスするクラス。
 * 
 */
@SuppressLint("SetJavaScriptEnabled")
public class BrowserActivity extends Activity
{
    /** Log */
    final Logger logger;

    /**
     * Ids for the showDialog/removeDialog API; onCreateDialog and dialogMessage switch on these
     * two values.
     */
    protected final int dialogInAcquiringRights = 4321201;

    protected final int dialogInLoadingPage = 4321202;

    /**
     * Built in onCreate from the Intent extras; DownloadHandler takes its contentUri for the
     * acquisition.
     */
    private AcquisitionContract.AcquireRequest request;

    private WebView webView;

    /**
     * Created in onCreate and used to post dialog changes from callbacks to the main thread.
     */
    private Handler handler;

    /**
     * The newest acquisition task: onPostExecute compares itself with this field to drop results
     * from older tasks, and onDestroy cancels and clears it.
     */
    private AcquireRightsTask acquireTask;
    
    /**
     * Key under which the WebView's saved state Bundle is stored in the activity state.
     */
    private final String stateKey = "webViewState";
    
    /* フィールド破棄フラグ
     * 破棄タイミングをonDestroy時にしているため
     * onPostCreateで破棄済みの状態のクラスメンバーを操作することを抑止
     */
    boolean destroyed = false;

    {
        // Instance initializers run before any constructor body, so the logger is ready for every
        // callback.
        logger = Logger
                .of(BrowserActivity.this);
    }

    /**
     * Looks up the message by resource name at runtime, so an unknown id or a missing string
     * resource gives an empty message.
     */
    protected String dialogMessage(int key) {
        String name = null;
        switch (key) {
        case dialogInAcquiringRights:
            name = "wsdrm_browser_acquiring_rights";
            break;
        case dialogInLoadingPage:
            name = "wsdrm_browser_acquiring_web_page";
            break;
        }
        if (name != null) {
            // リソースから文字列取得
            int resId = getResources().getIdentifier(name, "string", getPackageName());
            if (resId != 0) {
                return getString(resId);
            }
        }
        return "";
    }

    /**
     * WebView生成
     * @return WebView
     */
    protected WebView createWebView()
    {
        ManagedWebView webView = new ManagedWebView(
                BrowserActivity.this);
        WebSettings settings = webView.getSettings();
        String
        ua = RightsAcquirer.getUserAgent(BrowserActivity.this, settings.getUserAgentString());
        settings.setUserAgentString(ua);
        logger.info("UserAgentString: " + ua);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new PageClient());
        webView.setDownloadListener(new DownloadHandler());
        webView.getSettings().setJavaScriptEnabled(true);
        // Kept hidden until onPageFinished shows it, so only the progress dialog is visible while
        // the first page loads.
        webView.setVisibility(View.GONE);
        return webView;
    }

    protected final class DownloadHandler implements DownloadListener
    {

        @Override
        public final void onDownloadStart(String url, String userAgent, String contentDisposition,
                                          String mimetype, long contentLength) {
            logger.info("onDownloadStart: mimetype=" + mimetype);

            // Downloads can still be reported after onDestroy, when the dialogs and task must not
            // be touched.
            if (destroyed) {
                logger.info("onDownloadStart: activity was destroyed, just ignoring.");
                return;
            }

            // Two rights MIME types are accepted, compared without regard to case.
            boolean isRights = mimetype.equalsIgnoreCase("application/x-wsdrm-rights")
                    || mimetype.equalsIgnoreCase("application/vnd.wsdrm-rights");

            // Any other download only dismisses the acquiring dialog and leaves the page as it is.
            if (isRights == false) {
                if (!destroyed) {
                    handler.post(new Runnable() {
                        final int id = dialogInAcquiringRights;

                        @Override
                        public final void run() {
                            logger.info("removeDialog id=" + id);
                            removeDialog(id);
                        }
                    });
                }
            } else {
                // A later rights download replaces this field, so an earlier task's result is then
                // ignored by the identity check below.
                acquireTask = new AcquireRightsTask(getApplicationContext()) {
                    @Override
                    protected final void onPostExecute(Object result) {
                        // The result is expected to be a Boolean; null counts as failure when the
                        // outcome is chosen.
                        Boolean o = (Boolean) result;
                        super.onPostExecute(o);

                        logger.info("onPostExecute: result=" + o + ", "
                                + (this == acquireTask
                                    ? "finish Activity" : "ignore result"));

                        if (this != acquireTask) {
                            return;
                        }

                        if (!destroyed) {
                            handler.post(new Runnable() {
                                final int id = dialogInAcquiringRights;

                                @Override
                                public final void run() {
                                    logger.info("removeDialog id=" + id);
                                    removeDialog(id);
                                }
                            });
                        }

                        // Starts as REJECTED, and only a result of Boolean.TRUE changes it to
                        // ACQUIRED.
                        AcquisitionContract.AcquireOutcome outcome = AcquisitionContract.AcquireOutcome.REJECTED;
                        if (o != null && o.booleanValue()) {
                            outcome = AcquisitionContract.AcquireOutcome.ACQUIRED;
                        }

                        // The outcome's resultCode goes back to the calling activity, which the
                        // finish below returns to.
                        setResult(outcome.resultCode);
                        finish();
                    }
                };
                logger.info("showDialog id=" + dialogInAcquiringRights);
                // The dialog is shown before the task starts and is removed from onPostExecute
                // through the handler.
                showDialog(dialogInAcquiringRights);
                logger.info("onDownloadStart: fire AcquireRightsAsyncTask");
                // The entry pairs the content URI from the Intent with the URL the page asked to
                // download.
                acquireTask.execute(new RightsAcquirer.RightsEntry(request.contentUri, url));
            }
        }
    }

    public class PageClient extends WebViewClient {
        protected PageClient() {
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            logger.debug("WebViewClient.onPageStarted: " + url);
            if (!destroyed) {
                // A new page load swaps the acquiring dialog for the loading dialog, which can be
                // cancelled.
                removeDialog(dialogInAcquiringRights);
                showDialog(dialogInLoadingPage);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            logger.debug("WebViewClient.onPageFinished: " + url);
            // Uses the activity's webView field rather than the parameter; this is where the
            // hidden view first becomes visible.
            BrowserActivity.this.webView.setVisibility(View.VISIBLE);
            BrowserActivity.this.webView.requestFocus();
            if (!destroyed) {
                removeDialog(dialogInLoadingPage);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Load errors are only logged and do not change the activity result.
            logger.error("WebViewClient.onReceivedError: " + failingUrl);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        logger.info("onPostCreate");
        super.onPostCreate(savedInstanceState);
        
        if (!destroyed) {
            // onPostCreate runs after onCreate, so the handler exists; the posted code checks
            // destroyed again because the activity may be torn down before it runs.
            handler.post(new Runnable() {
                final int id = dialogInAcquiringRights;
    
                @Override
                public final void run() {
                    if (destroyed) {
                        return;
                    }
                    logger.info("showDialog id=" + id);
                    showDialog(id);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        logger.info("onCreate");
        super.onCreate(savedInstanceState);
        // Must be created before onPostCreate and the WebView callbacks post to it.
        handler = new Handler();
        Intent intent = getIntent();
        request = new AcquisitionContract.AcquireRequest(
                intent.getStringExtra("jp.co.ixnerex.drm.android.pub.ContentUri"),
                intent.getStringExtra("jp.co.ixnerex.drm.android.pub.RightsIssuer"));
        webView = createWebView();
        setContentView(webView);
        // The issuer URI from the Intent is loaded directly as the first page.
        webView.loadUrl(request.rightsIssuer);
    }

    @Override
    protected Dialog onCreateDialog(int key) {
        switch (key) {
        case dialogInAcquiringRights:
            ProgressDialog d = new ProgressDialog(this);
            d.setMessage(dialogMessage(key));
            return d;

        case dialogInLoadingPage:
            ProgressDialog p = new ProgressDialog(this);
            p.setMessage(dialogMessage(key));
            // Cancelling the loading dialog ends the flow with ESCAPING, the same result as
            // backing out.
            p.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public final void onCancel(DialogInterface dialog) {
                    setResult(AcquisitionContract.AcquireOutcome.ESCAPING.resultCode);
                    finish();
                }
            });
            return p;
        default:
            return super.onCreateDialog(key);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back moves through the web history first and leaves the activity only when there is
        // none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            setResult(AcquisitionContract.AcquireOutcome.ESCAPING.resultCode);
            finish();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        WebView wv = webView;
        // The bundle is missing when onSaveInstanceState stored nothing because saveState returned
        // null.
        Bundle state = savedInstanceState.getBundle(stateKey);
        if (state != null) {
            wv.restoreState(state);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        WebView wv = webView;
        Bundle b = new Bundle();
        // A null return means the WebView had no state to save, so no bundle is put under
        // stateKey.
        Object state = wv.saveState(b);
        if (state != null) {
            outState.putBundle(stateKey, b);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        logger.info("onDestroy");
        // Set before anything else so that callbacks still arriving see the activity as destroyed.
        destroyed = true;
        if (acquireTask != null) {
            // A cancelled AsyncTask gets onCancelled instead of onPostExecute, and clearing the
            // field also makes the identity check fail.
            acquireTask.cancel(false);
            acquireTask = null;
        }
        ManagedWebView.release(webView);
        super.onDestroy();
    }


}
