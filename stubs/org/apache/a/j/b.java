// Stands in for HttpCore's BasicHttpProcessor (obfuscated; the real one is final): hands on to the real one.
package org.apache.a.j;

import java.io.IOException;

import org.apache.a.p;
import org.apache.a.s;
import org.apache.http.HttpException;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.protocol.BasicHttpProcessor;

public class b {
    private final BasicHttpProcessor processor = new BasicHttpProcessor();

    /** addInterceptor */
    public final void a(HttpResponseInterceptor interceptor) { processor.addInterceptor(interceptor); }

    /** process */
    public final void a(p request, d context) throws org.apache.a.l, IOException {
        try {
            processor.process(request, context);
        } catch (HttpException e) {
            // Only the message is kept, so the cause and stack trace are lost; HttpCore throws the
            // HttpException itself.
            throw new org.apache.a.l(e.getMessage());
        }
    }

    /** process */
    public final void a(s response, d context) throws org.apache.a.l, IOException {
        try {
            processor.process(response, context);
        } catch (HttpException e) {
            throw new org.apache.a.l(e.getMessage());
        }
    }
}
