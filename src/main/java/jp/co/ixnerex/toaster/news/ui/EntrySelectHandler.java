/*
 * Runs once a handler provider has been found for a tapped row. It takes the list fragment's
 * adapter, narrows it with a class tag for NewsAdapter, then chains EntryPairMapper and
 * EntryActionMapper so that the entry at position is opened. NewsListFragment creates one of these
 * for each click.
 */
package jp.co.ixnerex.toaster.news.ui;

import jp.co.ixnerex.toaster.controller.MessageHub;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;

import scala.ap;
import scala.d.l;
import scala.e.x;

public final class EntrySelectHandler extends scala.e.f implements ap {

    private final NewsListFragment fragment;
    /**
     * Public because EntryPairMapper reads it to build the NewsEntryRef.
     */
    public final int position;

    public EntrySelectHandler(NewsListFragment fragment, int position) {

        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final Object apply(Object o) {

        MessageHub.HandlerProvider provider = (MessageHub.HandlerProvider)o;
        TypedOption adapter = DialogRegistry.of(fragment.getListAdapter());
        scala.d.i tag = l.a(NewsAdapter.class);
        ComponentLookup.lookup();
        adapter.castTo(tag).
                a(new EntryPairMapper(this)).
                g(new EntryActionMapper(provider));

        return x.a;
    }
}
