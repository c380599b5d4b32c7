/*
 * Click handler for list rows: reads the download id from the clicked view's tag and runs
 * LocalFileHandler on that download's row.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.view.View;

import scala.ah;
import scala.ap;
import scala.e.x;
import scala.z;

public final class TagClickListener extends scala.e.f implements ap {
	private final AdapterFactory factory;

	public TagClickListener(AdapterFactory f) {
		factory = f;
	}

	@Override
	public Object apply(Object view) {
		View arg = (View) view;
	    final DownloadListPresenter presenter = factory.presenter;
	    
	    Object tag = arg.getTag();
	    
	    // A tag that is not a Long, null included, throws z.
	    if (!(tag instanceof Long)) {
	    	throw new z(tag);
	    }
		
		presenter.runForDownload(ah.a((Long) tag), new LocalFileHandler(presenter));
		return x.a;
	}
}
