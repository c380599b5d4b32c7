// Stands in for HttpCore's ResponseServer (obfuscated): the real one.
package org.apache.a.j;

public class u extends org.apache.http.protocol.ResponseServer {
}
