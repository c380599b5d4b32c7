// Stands in for HttpCore's CharArrayBuffer (obfuscated; the real one is final): a growable char buffer whose length
// b callers reset directly.
package org.apache.a.k;

public final class b {
    /** buffer */
    public char[] a;
    /** len */
    public int b;

    public b(int capacity) {
        a = new char[capacity];
    }

    /** append */
    public final void a(String str) {
        String text = str == null ? "null" : str;
        int newLen = b + text.length();
        if (newLen > a.length) a = java.util.Arrays.copyOf(a, Math.max(a.length << 1, newLen));
        text.getChars(0, text.length(), a, b);
        b = newLen;
    }
}
