// Stands in for HttpCore's BasicLineParser (obfuscated): hands on to the real one.
package org.apache.a.h;

import org.apache.a.d_2;
import org.apache.http.message.BasicLineParser;
import org.apache.http.util.CharArrayBuffer;

public class k extends BasicLineParser implements u {
    /** The default constructor in its synthetic-accessor shape. */
    public k(byte unused) {
    }

    @Override public final d_2 a(org.apache.a.k.b buffer) {
        CharArrayBuffer chars = new CharArrayBuffer(buffer.b + 1);
        chars.append(buffer.a, 0, buffer.b);
        return new d_2(parseHeader(chars));
    }
}
