package jp.co.ixnerex.toaster.news.feed;

import scala.ah;
import scala.ap;
import scala.collection.immutable.ab;

public final class FeedBuilder extends scala.e.a_2 implements ap {
  private final AtomElementReader reader;

  @Override
  public final Object apply() {
    final String name = reader.node.r();
    final String expected = AtomNames.MODULE$.feed().toString();
    ah.a(name == null ? expected == null : name.equals(expected));

    return
      new NewsFeed(
        reader.parseUpdated(),
        reader.parseId(),
        reader.parseTitle(),
        reader.parseLink(),
        reader.node.c(AtomNames.labelName(AtomNames.MODULE$.entry())).b(new EntryParseFn(), ab.MODULE$.a()).a(new SuccessExtractor(), ab.MODULE$.a()).B_()
      );
  }

  public FeedBuilder(AtomElementReader reader) {
    super();

    this.reader = reader;
  }
}
