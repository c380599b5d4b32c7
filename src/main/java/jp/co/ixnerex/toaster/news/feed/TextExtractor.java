package jp.co.ixnerex.toaster.news.feed;

import scala.ac;
import scala.ap;
import scala.xml.p;

public final class TextExtractor extends scala.e.f implements ap {

  @Override
  public final Object apply(Object x) {
    return ac.a(((p)x).F());
  }
}
