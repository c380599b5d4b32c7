// Stands in for HttpCore's HttpRequestHandler (obfuscated).
package org.apache.a.j;

import java.io.IOException;

import org.apache.a.p;
import org.apache.a.s;

public interface i {
    /** handle */
    void a(p request, s response) throws org.apache.a.l, IOException;
}
