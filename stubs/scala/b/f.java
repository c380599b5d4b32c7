// Stands in for scala.io.Source$: fromInputStream.
package scala.b;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public final class f {
  public static final f MODULE$ = new f();

  private f() {
  }

  public BufferedSource a(InputStream in, Charset codec) {
    return new BufferedSource(new InputStreamReader(in, codec));
  }

  // Stands in for scala.io.BufferedSource.
  public static final class BufferedSource {
    private final Reader reader;

    BufferedSource(Reader reader) {
      this.reader = reader;
    }

    public String mkString() {
      StringBuilder sb = new StringBuilder();
      char[] buf = new char[4096];
      try {
        for (int n; (n = reader.read(buf)) > 0; ) {
          sb.append(buf, 0, n);
        }
      } catch (IOException e) {
        // Read errors come out as UncheckedIOException here, while scala.io.BufferedSource throws
        // the IOException itself.
        throw new java.io.UncheckedIOException(e);
      }
      return sb.toString();
    }
  }
}
