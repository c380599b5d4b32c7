// Stands in for HttpCore's HttpResponse (obfuscated): the real BasicHttpResponse with the obfuscated members.
package org.apache.a;

import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.impl.EnglishReasonPhraseCatalog;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.params.HttpParams;

public class s extends BasicHttpResponse {
    public s(StatusLine statusLine) {
        super(statusLine, EnglishReasonPhraseCatalog.INSTANCE, Locale.ENGLISH);
    }

    /** Copies a response that the real client received. */
    public s(HttpResponse response) {
        super(response.getStatusLine());
        setHeaders(response.getAllHeaders());
        setEntity(response.getEntity());
    }

    /** setStatusCode */
    public final void a(int code) { setStatusCode(code); }

    /** getStatusLine */
    public final ag a() { return new ag(getStatusLine()); }

    /** getEntity */
    public final j_2 b() { return j_2.Received.of(getEntity()); }

    /** setEntity */
    public final void a(j_2 entity) { setEntity(entity); }

    /** addHeader */
    public final void a(String name, String value) { addHeader(name, value); }

    /** setParams */
    public final void a(org.apache.a.i.e params) { setParams(params); }

    /** getParams */
    public final HttpParams f() { return getParams(); }
}
