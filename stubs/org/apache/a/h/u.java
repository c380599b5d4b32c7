// Stands in for HttpCore's LineParser (obfuscated).
package org.apache.a.h;

import org.apache.a.d_2;

public interface u {
    /** parseHeader */
    d_2 a(org.apache.a.k.b buffer);
}
