// Stands in for HttpCore's HttpRequest (obfuscated): the real BasicHttpRequest with the obfuscated members.
package org.apache.a;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.message.BasicHttpRequest;
import org.apache.http.message.BasicRequestLine;
import org.apache.http.params.HttpParams;

public class p extends BasicHttpRequest {
    /** Copies the request line and headers of a request that the real library parsed. */
    public p(HttpRequest request) {
        super(request.getRequestLine());
        setHeaders(request.getAllHeaders());
    }

    /** setParams */
    public final void a(org.apache.a.i.e params) { setParams(params); }

    /** getParams */
    public final HttpParams f() { return getParams(); }

    /** getRequestLine */
    public final RequestLine g() { return new RequestLine(getRequestLine()); }

    /** getFirstHeader */
    public final d_2 c(String name) {
        Header header = getFirstHeader(name);
        return header == null ? null : new d_2(header);
    }

    /** getProtocolVersion */
    public final ad c() { return ad.of(getProtocolVersion()); }

    /** RequestLine with the obfuscated getters. */
    public static final class RequestLine extends BasicRequestLine {
        RequestLine(org.apache.http.RequestLine line) {
            super(line.getMethod(), line.getUri(), line.getProtocolVersion());
        }

        /** getProtocolVersion */
        public ad b() { return ad.of(getProtocolVersion()); }

        /** getUri */
        public String c() { return getUri(); }
    }
}
