// Stands in for HttpCore's BasicHttpParams (obfuscated): the real one.
package org.apache.a.i;

import org.apache.http.params.BasicHttpParams;

public class b extends BasicHttpParams implements e {
}
