// Stands in for HttpCore's HttpParams (obfuscated): the real interface with the obfuscated names.
package org.apache.a.i;

import org.apache.http.params.HttpParams;

public interface e extends HttpParams {
    /** setParameter */
    default void a(String name, Object value) { setParameter(name, value); }

    /** getParameter */
    default Object a(String name) { return getParameter(name); }
}
