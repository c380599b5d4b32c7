/*
 * Scala function that applies a given two-argument handler to the WebView and URL captured at
 * construction, returning the handler's result after passing it through y.a.
 */
package jp.co.ixnerex.toaster.browser2;

import android.webkit.WebView;

import scala.Function2;
import scala.Serializable;
import scala.e.y;
import scala.runtime.AbstractFunction1;

/**
 * Invoker function.
 */
public final class UrlFunctionInvoker extends AbstractFunction1<Function2<WebView, String, Object>, Object> implements Serializable {
    /**
     * Together with url, fixed for the invoker's lifetime, so one invoker can run many handlers
     * against the same page.
     */
    private final WebView view;
    private final String url;

    public UrlFunctionInvoker(WebView view, String url) {
        super();
        this.view = view;
        this.url = url;
    }

    @Override
    public Object apply(Function2<WebView, String, Object> function) {
        return y.a(function.apply(view, url));
    }
}
