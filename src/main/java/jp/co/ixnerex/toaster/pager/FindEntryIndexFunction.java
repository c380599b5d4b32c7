package jp.co.ixnerex.toaster.pager;

import android.view.View;

import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ap;

/**
 * Tells whether a page WebView (the argument) belongs to the creator: pages are tagged with their
 * creator id.
 */
public final class FindEntryIndexFunction extends scala.e.f implements ap {

    private final Section entry;

    public FindEntryIndexFunction(Section entry) {
        this.entry = entry;
    }

    @Override
    public final Object apply(Object page) {
        return Integer.valueOf(entry.id()).equals(((View) page).getTag());
    }

}
