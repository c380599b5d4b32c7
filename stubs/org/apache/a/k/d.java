// Stands in for HttpCore's EntityUtils (obfuscated): hands on to the real one.
package org.apache.a.k;

import java.io.IOException;

import org.apache.a.j_2;
import org.apache.http.util.EntityUtils;

public final class d {
    private d() {}

    /** consume */
    public static void a(j_2 entity) throws IOException {
        EntityUtils.consume(entity);
    }
}
