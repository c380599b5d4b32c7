// Stands in for scala.io.Codec$: the lazily made default codec (a = value, b = made yet, a() makes it).
package scala.b;

import java.nio.charset.Charset;

public final class c {
  public static final c MODULE$ = new c();
  public Charset a;
  public volatile boolean b;

  private c() {
  }

  // fallbackSystemCodec
  public synchronized Charset a() {
    if (!b) {
      a = Charset.defaultCharset();
      b = true;
    }
    return a;
  }
}
