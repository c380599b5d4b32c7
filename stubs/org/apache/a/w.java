// Stands in for HttpCore's HttpVersion (obfuscated).
package org.apache.a;

public final class w extends ad {
    /** HTTP_1_0 */
    public static final ad b = new w(0);
    /** HTTP_1_1 */
    public static final ad c = new w(1);

    private w(int minor) {
        super("HTTP", 1, minor);
    }
}
