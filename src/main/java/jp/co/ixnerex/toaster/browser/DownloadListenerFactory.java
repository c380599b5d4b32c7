/*
 * Builds DownloadHandler instances, either directly from a HandlerProvider and a Context, or by
 * looking up a HandlerProvider for a Context. forContext gets a TypedOption from DialogRegistry,
 * casts it to the HandlerProvider class tag and applies ListenerFunction through the result. The
 * private constructor stores the single instance in MODULE$ when the class loads.
 */
package jp.co.ixnerex.toaster.browser;

import android.content.Context;

import jp.co.ixnerex.toaster.controller.MessageHub.HandlerProvider;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;

import scala.ab;
import scala.ap;

public final class DownloadListenerFactory {
    public static DownloadHandler newDownloadListener(HandlerProvider listener, Context context) {
        return new DownloadHandler(listener, context);
    }
    
    // Singleton instance
    
    public static DownloadListenerFactory
                     MODULE$ = null;
    static {
        new DownloadListenerFactory();
    }
    private DownloadListenerFactory() {
        MODULE$ = this;
    }
    
    public static ab<DownloadHandler> forContext(Context context) {
        TypedOption option = DialogRegistry.of(context);
        scala.d.i tag = scala.d.l.a(HandlerProvider.class);
        ComponentLookup.lookup();
        final class ListenerFunction extends scala.e.f implements ap {
            private final Context
                                  context;
            
            public ListenerFunction(Context context) {
                super();
                this.context = context;
            }
            @Override
            public final Object apply(Object listener) {
                HandlerProvider provider = (HandlerProvider) listener;
                return newDownloadListener(provider, context);
            }
        }
        ListenerFunction me = new ListenerFunction(context);
        // ListenerFunction captures the Context, so any handler it builds is bound to the same
        // Context the provider was looked up from.
        return option.castTo(tag).a(me);
    }
}
