// Stands in for HttpClient's DefaultHttpClient (obfuscated): hands on to the real one; its parameters are an
// org.apache.a.i.e so that callers can set them under the obfuscated names.
package org.apache.a.f.b;

import java.io.IOException;

import org.apache.a.b.g;
import org.apache.a.i.e;
import org.apache.a.s;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

public class h extends DefaultHttpClient implements g {
    @Override protected HttpParams createHttpParams() {
        org.apache.a.i.b params = new org.apache.a.i.b();
        setDefaultHttpParams(params);
        return params;
    }

    /** getParams */
    @Override public final e a() { return (e) getParams(); }

    /** execute */
    @Override public final s a(org.apache.a.b.a.b request) throws IOException { return b(request); }

    /** execute */
    @lombok.SneakyThrows
    public final s b(org.apache.a.b.a.b request) { return new s(execute(request)); }
}
