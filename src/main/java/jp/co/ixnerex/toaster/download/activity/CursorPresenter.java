/*
 * Base presenter that keeps a cursor-backed list current. Content changes and data-set changes on
 * the cursor lead to scheduleRefresh, and preference changes lead to adapter notification. Each
 * instance owns a background HandlerThread whose handler drives a DownloadCountPoller built on
 * first use. scheduleRefresh tells the poller at once and posts refreshRunnable, which calls the
 * subclass's reloadCursor, to the UI handler 200 ms later. Subclasses supply the context, the
 * reload step and the adapter signal.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.HandlerThread;

import jp.co.ixnerex.toolbox.bundle.UiHandlers.UiHandlerOwner;
import jp.co.ixnerex.toolbox.dialog.host.RunnableConverter;

import scala.ab;
import scala.e.x;

public abstract class CursorPresenter implements UiHandlerOwner {

	final Handler handler;
    final Runnable refreshRunnable;
    /**
     * Created once per presenter, so CursorRegisterer and CursorUnregisterer attach and detach the
     * very same observer objects.
     */
    final ContentObserver contentObserver;
    final DataSetObserver dataSetObserver;
    final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    
    private DownloadCountPoller adapter;
    /**
     * adapterReady is volatile and written after adapter, so the unlocked read in getAdapter sees
     * a fully assigned poller once the flag is true.
     */
    private volatile boolean adapterReady;

	public CursorPresenter(String name) {
		// Each presenter starts its own background thread, which its fragment quits when it is
		// destroyed. The DownloadCountPoller runs on this handler.
		HandlerThread t = new HandlerThread(name);
        t.start();
        
        handler = new Handler(t.getLooper());
        
        // Wraps reloadCursor as a Runnable so scheduleRefresh can post it to the UI handler.
        refreshRunnable = RunnableConverter.toRunnable(new scala.e.d() {
			@Override
			public Object apply() {
				apply$mcV$sp();
				return x.a;
			}

			@Override
			public void apply$mcV$sp() {
				reloadCursor();
			}
        });
        
        contentObserver = new ContentChangeObserver(this);
        
        dataSetObserver = new DataSetObserver() {
        	@Override
        	public void onChanged() {
        		scheduleRefresh();
        	}
        };
        
        preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        	@Override
        	public void onSharedPreferenceChanged(SharedPreferences arg0,
					String arg1) {
        		// f is handed to getCursorSignal().g and calls notifyDataSetChanged on the
        		// DownloadListAdapter it receives; the cursor itself is not requeried here.
        		scala.e.f f = new scala.e.f() {
        			public static final long serialVersionUID = 0L;
        			
        			public void apply(DownloadListAdapter p) {
        				p.notifyDataSetChanged();
        			}
        			
        			@Override
        			public Object apply(Object v1) {
        				apply((DownloadListAdapter)v1);
        				
        				return x.a;
        			}
        		};
        		
        		getCursorSignal().g(f);
			}
		};
	}
	
	public abstract Context getContext();
	
	public abstract void reloadCursor();
	public abstract ab<DownloadListAdapter> getCursorSignal();
	
	/**
	 * The flag is checked again inside the lock, so two callers racing past the fast path in
	 * getAdapter still build only one poller.
	 */
	private DownloadCountPoller createAdapter() {
		synchronized(this) {
			if(!adapterReady) {
				adapter = new DownloadCountPoller(getContext(), handler);
				adapterReady = true;
			}
		}
		
		return adapter;
	}
	
	public final DownloadCountPoller getAdapter() {
		return adapterReady ? adapter : createAdapter();
	}
	
	public final ab<Cursor> getCursors() {
		return getCursorSignal().a(new CursorExtractor());
	}
	
	/**
	 * The poller is told at once, while the reload runs on the UI handler's thread 200 ms after
	 * this call.
	 */
	public final void scheduleRefresh() {
		getAdapter().scheduleRefresh();
		
		final Runnable runnable = refreshRunnable;
		getUiHandler().g(new scala.e.f() {

			@Override
			public Object apply(Object v1) {
				return ((Handler) v1).postDelayed(runnable, 200L);
			}
		});
	}
}
