// Stands in for HttpCore's ResponseDate (obfuscated): the real one.
package org.apache.a.j;

public class t extends org.apache.http.protocol.ResponseDate {
}
