// Stands in for HttpCore's HttpEntity (obfuscated): the real interface with the obfuscated names.
package org.apache.a;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public interface j_2 extends HttpEntity {
    /** getContent */
    @lombok.SneakyThrows
    default InputStream a() { return getContent(); }

    /** writeTo */
    default void a(OutputStream out) throws IOException { writeTo(out); }

    /** An entity that the real library received, under this name. */
    final class Received extends HttpEntityWrapper implements j_2 {
        Received(HttpEntity entity) {
            super(entity);
        }

        static j_2 of(HttpEntity entity) {
            return entity == null || entity instanceof j_2 ? (j_2) entity : new Received(entity);
        }
    }
}
