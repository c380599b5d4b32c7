/*
 * Maps a section sequence to one more than its count().
 */
package jp.co.ixnerex.toolbox.adapter;

import scala.ap;

public final class NextIndex extends scala.e.f implements ap {

	@Override public Object apply(Object o) {
		return ((Sections.SectionSeq) o).count() + 1;
	}
	
}
