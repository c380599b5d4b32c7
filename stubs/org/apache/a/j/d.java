// Stands in for HttpCore's HttpContext (obfuscated): the real interface with the obfuscated setter.
package org.apache.a.j;

import org.apache.http.protocol.HttpContext;

public interface d extends HttpContext {
    /** setAttribute */
    default void a(String id, Object obj) { setAttribute(id, obj); }
}
