// Stands in for HttpCore's HttpException (org.apache.http.HttpException, obfuscated).
package org.apache.a;

public class l extends Exception {
    public l(String message) {
        super(message);
    }
}
