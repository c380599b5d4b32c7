// Stands in for HttpCore's ResponseContent (obfuscated): the real one.
package org.apache.a.j;

public class s extends org.apache.http.protocol.ResponseContent {
}
