// Stands in for HttpCore's DefaultHttpServerConnection (obfuscated): hands on to the real one and keeps its open
// state in the field g, which callers read directly.
package org.apache.a.f;

import java.io.IOException;
import java.net.Socket;

import org.apache.a.k_2;
import org.apache.a.l;
import org.apache.a.p;
import org.apache.a.s;
import org.apache.a.v;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.impl.DefaultHttpServerConnection;
import org.apache.http.params.HttpParams;

public class f_2 extends DefaultHttpServerConnection implements v {
    /** open */
    public volatile boolean g;

    /** bind */
    public final void a(Socket socket, HttpParams params) throws IOException {
        bind(socket, params);
        g = true;
    }

    /** shutdown */
    public final void f() throws IOException {
        g = false;
        shutdown();
    }

    @Override public final p a() throws l, IOException {
        try {
            HttpRequest request = receiveRequestHeader();
            return request instanceof HttpEntityEnclosingRequest ? new k_2(request) : new p(request);
        } catch (HttpException e) {
            // Only the message is carried into l, so the cause is lost, whereas the library throws
            // its parsing exception unchanged.
            throw new l(e.getMessage());
        }
    }

    @Override public final void a(k_2 request) throws l, IOException {
        try {
            receiveRequestEntity(request);
        } catch (HttpException e) {
            throw new l(e.getMessage());
        }
    }

    @Override public final void a(s response) throws l, IOException {
        try {
            sendResponseHeader(response);
        } catch (HttpException e) {
            throw new l(e.getMessage());
        }
    }

    @Override public final void b(s response) throws l, IOException {
        try {
            sendResponseEntity(response);
        } catch (HttpException e) {
            throw new l(e.getMessage());
        }
    }

    @Override public final void b() throws IOException { flush(); }

    @Override public final void c() throws IOException {
        g = false;
        close();
    }
}
