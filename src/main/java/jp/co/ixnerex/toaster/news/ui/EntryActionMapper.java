/*
 * Takes the value EntryPairMapper builds from a NewsAdapter and a NewsEntryRef, pulls the
 * NewsEntryRef back out and sends it as an OPEN_NEWS_ENTRY message through a sender built on the
 * stored handler provider.
 */
package jp.co.ixnerex.toaster.news.ui;

import jp.co.ixnerex.toaster.controller.MessageHub;

import scala.ap;
import scala.aw;
import scala.z;

public final class EntryActionMapper extends scala.e.f implements ap {

    private final MessageHub.HandlerProvider provider;

    public EntryActionMapper(MessageHub.HandlerProvider provider) {

        this.provider = provider;
    }

    @Override
    public final Object apply(Object o) {

        aw entries = (aw)o;
        if (entries == null) {
            throw new z(entries);
        }
        NewsEntryRef entry = (NewsEntryRef)entries.e();
        // A new sender is made on every call, and whatever sendNow returns becomes this function's
        // result.
        return new MessageHub.MessageSender(provider).sendNow(
                MessageHub.MessageType.OPEN_NEWS_ENTRY,
                entry);
    }
}
