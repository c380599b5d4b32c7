// Stands in for HttpCore's HttpConnectionParams (obfuscated): hands on to the real one.
package org.apache.a.i;

import org.apache.http.params.HttpConnectionParams;

public final class d {
    private d() {}

    /** setConnectionTimeout */
    public static void a(e params, int timeout) {
        HttpConnectionParams.setConnectionTimeout(params, timeout);
    }

    /** setStaleCheckingEnabled(params, false); the constant argument was folded in. */
    public static void b(e params) {
        HttpConnectionParams.setStaleCheckingEnabled(params, false);
    }
}
