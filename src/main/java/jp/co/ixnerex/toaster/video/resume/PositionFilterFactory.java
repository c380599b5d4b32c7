/*
 * Turns a boxed int n into EntryHistory.positionAbove(n - 1), a filter that accepts entries whose
 * position is at least n; for example, n 5 keeps position 5 and rejects 4.
 */
package jp.co.ixnerex.toaster.video.resume;

import scala.ap;
import scala.e.y;

public final class PositionFilterFactory extends scala.e.f implements ap{
	public PositionFilterFactory(final ResumeEntries.EntryHistory imInstance){
		$outer = imInstance ;
	}
	
	@Override
	public Object apply(Object v1) {
		return ResumeEntries.EntryHistory.positionAbove(y.e(v1) - 1);
	}
	
	private final ResumeEntries.EntryHistory $outer ;
}
