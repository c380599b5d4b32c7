/*
 * Partial mapping over (key, EntryValue) pairs that covers only entries with a timestamp strictly
 * later than since and returns their position boxed. For example, with since 1000, timestamp 1001
 * maps and 1000 goes to def.
 */
package jp.co.ixnerex.toaster.video.resume;

import scala.ap;
import scala.aw;
import scala.e.s;

public final class TimeAfterMapper extends s implements ap{
	public TimeAfterMapper(long sizeInBytes){
		since = sizeInBytes;
	}
	@Override
	public boolean isDefinedAt(Object v1) {
		aw entry = (aw)v1;
		return since < ((ResumeEntries.EntryValue)entry.e()).timestamp;
	}
	@Override
	public Object applyOrElse(Object v1, scala.l def) {
		aw entry = (aw)v1;
		return since < ((ResumeEntries.EntryValue)entry.e()).timestamp ? Integer.valueOf(((ResumeEntries.EntryValue)entry.e()).position) : def.apply(entry);
	}
	private final long since;
}
