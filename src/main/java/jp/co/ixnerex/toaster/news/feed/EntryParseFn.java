package jp.co.ixnerex.toaster.news.feed;

import scala.ap;
import scala.xml.p;

public final class EntryParseFn extends scala.e.f implements ap {

  @Override
  public final Object apply(Object node) {
    return AtomElementReader.attempt(new EntryBuilder(new AtomElementReader((p)node)));
  }
}
