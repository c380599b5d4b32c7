// Stands in for HttpClient's HttpClient interface (obfuscated).
package org.apache.a.b;

import java.io.IOException;

import org.apache.a.i.e;
import org.apache.a.s;

public interface g {
    /** getParams */
    e a();

    /** execute */
    s a(org.apache.a.b.a.b request) throws IOException;
}
