// Stands in for HttpCore's AbstractHttpEntity (obfuscated): the real one, with its methods handed on to the
// obfuscated ones that subclasses write.
package org.apache.a.e;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.a.j_2;
import org.apache.http.entity.AbstractHttpEntity;

public abstract class a_2 extends AbstractHttpEntity implements j_2 {
    /** getContent */
    @Override public abstract InputStream a();

    /** writeTo */
    @Override public abstract void a(OutputStream out) throws IOException;

    /** getContentLength */
    public abstract long b();

    /** isRepeatable */
    public abstract boolean c();

    /** isStreaming */
    public abstract boolean d();

    /** consumeContent */
    public void e() throws IOException {
        super.consumeContent();
    }

    /** setContentType */
    public final void a(String contentType) { setContentType(contentType); }

    @Override public final InputStream getContent() throws IOException { return a(); }

    @Override public final void writeTo(OutputStream out) throws IOException { a(out); }

    @Override public final long getContentLength() { return b(); }

    @Override public final boolean isRepeatable() { return c(); }

    @Override public final boolean isStreaming() { return d(); }

    @Override public final void consumeContent() throws IOException { e(); }
}
