// Stands in for HttpCore's BasicHttpContext (obfuscated): the real one.
package org.apache.a.j;

import org.apache.http.protocol.BasicHttpContext;

public class a_2 extends BasicHttpContext implements d {
}
