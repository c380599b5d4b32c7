// Stands in for HttpCore's DefaultHttpResponseFactory (obfuscated): hands on to the real one.
package org.apache.a.f;

import org.apache.a.ad;
import org.apache.a.s;
import org.apache.http.impl.DefaultHttpResponseFactory;

public class e_2 extends DefaultHttpResponseFactory {
    /** newHttpResponse */
    public final s a(ad version, int status) {
        return new s(newHttpResponse(version, status, null).getStatusLine());
    }
}
