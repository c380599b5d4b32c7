/*
 * Function applied by ContentItem.isDrmValid. It casts its argument to RightsLimit and returns
 * isUsable() boxed as a Boolean; any other argument type throws ClassCastException.
 */
package jp.co.ixnerex.toaster.content;

import jp.co.ixnerex.drm.android.rights.RightsLimit;

import scala.ap;

/**
 * 権利が使用可能かどうか調べる。
 */
public final class DrmInfoFunction extends scala.e.f implements ap {
	@Override
	public final Object apply(Object oRl) {
		RightsLimit rl = (RightsLimit)oRl;
		boolean b = rl.isUsable();
		return Boolean.valueOf(b);
	}
}
