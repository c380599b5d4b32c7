// Stands in for HttpCore's ConnectionClosedException (obfuscated).
package org.apache.a;

import java.io.IOException;

public class a_2 extends IOException {
}
