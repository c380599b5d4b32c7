// Stands in for HttpCore's ResponseConnControl (obfuscated): the real one.
package org.apache.a.j;

public class r extends org.apache.http.protocol.ResponseConnControl {
}
