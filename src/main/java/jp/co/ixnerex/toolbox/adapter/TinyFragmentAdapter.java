/*
 * Contract for a pager adapter that keeps its sections in an entry list and keeps the previous
 * list as a before-snapshot. The static helpers in TinyFragmentAdapterOps work only through these
 * accessors, so both fields must stay readable and writable.
 */
package jp.co.ixnerex.toolbox.adapter;

import scala.collection.ab;

public interface TinyFragmentAdapter<A extends Sections.Section> extends PagerAdapters.MutableItems<A> {
	@Override
	int addItem(A section);
	@Override
	ab<A> entries();
	// Accessors generated for the Scala trait's private fields.
	void jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries_$eq(ab<A> entries);
	ab<A> jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries();
	void jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore_$eq(ab<A> before);
	ab<A> jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore();
	@Override
	scala.ab<Object> removeAt(int pos);
	ab<A> swapEntries(ab<A> newer);
}
