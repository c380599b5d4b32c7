/*
 * Counts the downloads whose state is pending, running or paused and keeps the number for readers
 * on other threads. scheduleRefresh coalesces requests: it removes any queued run of this poller
 * from the handler and posts a new one 50 ms later, so a burst of calls yields one query on the
 * handler's thread.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;

import jp.co.ixnerex.toaster.download.manager.DownloadApi;
import jp.co.ixnerex.toaster.download.manager.DownloadManagerFactory;

final class DownloadCountPoller implements Runnable
{
    final Context appContext;
    final Handler handler;
    private int activeCount;
    
    DownloadCountPoller(final Context context, final Handler handler) {
        super();
        this.activeCount = 0;
        this.appContext = context.getApplicationContext();
        this.handler = handler;
    }
    
    final synchronized int getActiveCount() {
        return this.activeCount;
    }
    
    final void scheduleRefresh() {
        this.handler.removeCallbacks((Runnable)this);
        this.handler.postDelayed((Runnable)this, 50L);
    }
    
    @Override
    public final void run() {
        final DownloadApi.DownloadDatabase database = DownloadManagerFactory.createManager(this.appContext);
        final Cursor cursor = database.query(database.createQuery().setFilterByStatus(new DownloadApi.DownloadState[] { DownloadApi.DownloadState.PENDING, DownloadApi.DownloadState.RUNNING, DownloadApi.DownloadState.PAUSED }));
        // With no cursor the previous count stays in place.
        if (cursor == null) {
            return;
        }
        try {
            // Pairs with the synchronized getter so other threads see the new count.
            synchronized (this) {
                this.activeCount = cursor.getCount();
            }
        }
        finally {
            cursor.close();
        }
    }
}
