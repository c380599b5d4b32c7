// Stands in for HttpCore's HttpService (obfuscated): holds the parts that callers read directly to run their own
// request loop.
package org.apache.a.j;

import org.apache.a.f.c_2;
import org.apache.a.f.e_2;
import org.apache.a.i.e;
import org.apache.a.s;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;

public class l {
    /** params */
    public e a = new org.apache.a.i.b();
    /** processor */
    public b b;
    /** handlerResolver */
    public j c_3;
    /** connStrategy */
    public c_2 d;
    /** responseFactory */
    public e_2 e;

    public l(b processor, c_2 connStrategy, e_2 responseFactory) {
        this.b = processor;
        this.d = connStrategy;
        this.e = responseFactory;
    }

    /** handleException: a 500 response whose body is the message. */
    public static void a(org.apache.a.l ex, s response) {
        response.a(500);
        response.setEntity(new StringEntity(String.valueOf(ex.getMessage()), ContentType.TEXT_PLAIN));
    }
}
