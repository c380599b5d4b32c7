// Stands in for HttpCore's DefaultConnectionReuseStrategy (obfuscated): hands on to the real one.
package org.apache.a.f;

import org.apache.a.j.d;
import org.apache.a.s;
import org.apache.http.impl.DefaultConnectionReuseStrategy;

public class c_2 extends DefaultConnectionReuseStrategy {
    /** keepAlive */
    public final boolean a(s response, d context) { return keepAlive(response, context); }
}
