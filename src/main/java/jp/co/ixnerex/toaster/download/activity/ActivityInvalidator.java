/*
 * Casts its argument to android.support.v7.app.c, calls l_ on it and returns x.a;
 * DownloadListPresenter.reloadCursor applies it.
 */
package jp.co.ixnerex.toaster.download.activity;

import scala.ap;
import scala.e.x;

public final class ActivityInvalidator extends scala.e.f implements ap {
	@Override
	public Object apply(Object x1) {
		((android.support.v7.app.c)x1).l_();
		
		return x.a;
	}
}
