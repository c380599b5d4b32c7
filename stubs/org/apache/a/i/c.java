// Stands in for HttpCore's DefaultedHttpParams (obfuscated; the real one is final): hands on to the real one.
package org.apache.a.i;

import org.apache.http.params.AbstractHttpParams;
import org.apache.http.params.DefaultedHttpParams;
import org.apache.http.params.HttpParams;

public final class c extends AbstractHttpParams implements e {
    private final DefaultedHttpParams params;

    public c(HttpParams local, HttpParams defaults) {
        params = new DefaultedHttpParams(local, defaults);
    }

    @Override public Object getParameter(String name) { return params.getParameter(name); }

    @Override public HttpParams setParameter(String name, Object value) {
        params.setParameter(name, value);
        return this;
    }

    @Override public boolean removeParameter(String name) { return params.removeParameter(name); }

    @Override public HttpParams copy() { return params.copy(); }
}
