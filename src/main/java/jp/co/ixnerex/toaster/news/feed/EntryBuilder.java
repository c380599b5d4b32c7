package jp.co.ixnerex.toaster.news.feed;

import scala.ah;
import scala.ap;

public final class EntryBuilder extends scala.e.a_2 implements ap {
  private final AtomElementReader reader;

  @Override
  public final Object apply() {
    final String name = reader.node.r();
    final String expected = AtomNames.MODULE$.entry().toString();
    ah.a(name == null ? expected == null : name.equals(expected));

    return
      new NewsEntry(
        reader.parseUpdated(),
        reader.parseId(),
        reader.parseTitle(),
        reader.parseLink(),
        reader.node.c(AtomNames.labelName(AtomNames.MODULE$.summary())).C().b(new TextExtractor()),
        0L
      );
  }

  public EntryBuilder(AtomElementReader reader) {
    super();

    this.reader = reader;
  }
}
