/*
 * Builds DetailsSubject instances for a context and a data file. The static initializer stores the
 * singleton in MODULE$, but create itself is static. It returns an anonymous subject that builds
 * its ContentItem with ContentItemFactory on first request, caches it, and starts file playback
 * through PlayerIntent. The start-player listener is installed during construction, so
 * startPlayer_onClick returns a listener before any setter call.
 */
package jp.co.ixnerex.toaster.content;

import android.content.Context;
import android.view.View;

import java.io.File;

import jp.co.ixnerex.toaster.controller.PlayerIntent;
import jp.co.ixnerex.toolbox.view.ClickListeners;

public final class DetailsSubjectFactory {

    public static DetailsSubjectFactory MODULE$ = null;

    /**
     * Static constructor.
     */
    static {
        new DetailsSubjectFactory();
    }

    /**
     * Singleton constructor.
     */
    private DetailsSubjectFactory() {

        MODULE$ = this;
    }

    public static DetailsSubject create(final Context context, final File dataFile) {

        return new DetailsSubject() {

            private final Context appContext = context;
            private final File file = dataFile;
            private ContentItem contentInfoCache;
            private volatile boolean contentInfoLoaded;
            private View.OnClickListener startPlayerClickListener;

            {
                // The listener is built from a StartPlayerAction whose apply calls
                // startPlayerActivity on this subject. A later setStartPlayerClickListener call
                // replaces it.
                setStartPlayerClickListener(ClickListeners.MODULE$.clickListenerFromAction(
                    new StartPlayerAction(this)));
            }

            private ContentItem loadContentInfo() {

                synchronized (this) {

                    // The flag is checked again under the lock so that concurrent callers create
                    // the item only once. The cache is assigned before the volatile flag, so a
                    // reader in contentInfo that sees the flag set also sees the item. If
                    // createItem throws, the flag stays false and the next call tries again.
                    if (!contentInfoLoaded) {
                        final ContentItemFactory itemFactory = new ContentItemFactory(context());
                        contentInfoCache = itemFactory.createItem(dataFile());
                        contentInfoLoaded = true;
                    }

                }

                return contentInfoCache;
            }

            @Override	/** override */
            public final ContentItem contentInfo() {

                if (contentInfoLoaded) {
                    return contentInfoCache;
                }
                else {
                    return loadContentInfo();
                }
            }

            @Override
            public final Context context() {

                return appContext;
            }

            @Override
            public final File dataFile() {

                return file;
            }

            @Override
            public final void setStartPlayerClickListener(final View.OnClickListener clickListener) {

                startPlayerClickListener = clickListener;
            }

            @Override	/** override */
            public final void startPlayerActivity() {

                PlayerIntent.MODULE$.startFilePlayback(context(), dataFile());
            }

            @Override	/** override */
            public final View.OnClickListener startPlayer_onClick() {

                return startPlayerClickListener;
            }

        };
    }

}
