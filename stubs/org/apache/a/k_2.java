// Stands in for HttpCore's HttpEntityEnclosingRequest (obfuscated): a request that carries an entity.
package org.apache.a;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;

public class k_2 extends p implements HttpEntityEnclosingRequest {
    private HttpEntity entity;

    public k_2(HttpRequest request) {
        // An entity on the given request is not carried over; getEntity gives null until setEntity
        // is called.
        super(request);
    }

    /** expectContinue */
    public final boolean a() {
        Header expect = getFirstHeader("Expect");
        return expect != null && "100-continue".equalsIgnoreCase(expect.getValue());
    }

    @Override public final boolean expectContinue() { return a(); }

    /** getEntity */
    public final j_2 b() { return j_2.Received.of(entity); }

    @Override public final HttpEntity getEntity() { return entity; }

    @Override public final void setEntity(HttpEntity entity) { this.entity = entity; }
}
