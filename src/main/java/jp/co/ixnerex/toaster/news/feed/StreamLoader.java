package jp.co.ixnerex.toaster.news.feed;

import java.io.InputStream;

import scala.ap;

public final class StreamLoader extends scala.e.f implements ap {

  @Override
  public final Object apply(Object parser) {
    return (scala.xml.f)((scala.xml.a.b)parser).a(this.stream);
  }
  private final InputStream stream;

  public StreamLoader(InputStream stream) {
    this.stream = stream;
  }
}
