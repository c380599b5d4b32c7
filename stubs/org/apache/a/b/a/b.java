// Stands in for HttpClient's HttpGet (obfuscated): the real HttpGet with the obfuscated members.
package org.apache.a.b.a;

import java.net.URI;

import org.apache.http.client.methods.HttpGet;

public class b extends HttpGet {
    public b() {
    }

    public b(String uri) {
        super(uri);
    }

    public b(URI uri) {
        super(uri);
    }

    /** addHeader */
    public final void a(String name, String value) { addHeader(name, value); }

    /** abort */
    public final void h() { abort(); }
}
