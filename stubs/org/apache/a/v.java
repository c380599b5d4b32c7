// Stands in for HttpCore's HttpServerConnection (obfuscated).
package org.apache.a;

import java.io.IOException;

public interface v {
    /** receiveRequestHeader */
    p a() throws l, IOException;

    /** receiveRequestEntity */
    void a(k_2 request) throws l, IOException;

    /** sendResponseHeader */
    void a(s response) throws l, IOException;

    /** sendResponseEntity */
    void b(s response) throws l, IOException;

    /** flush */
    void b() throws IOException;

    /** close */
    void c() throws IOException;
}
