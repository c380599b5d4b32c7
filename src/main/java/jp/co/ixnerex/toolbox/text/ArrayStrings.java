/*
 * Turns values into a String array by calling toString on each one, in iteration order; the long[]
 * overload boxes the values first with Primitives.box.
 */
package jp.co.ixnerex.toolbox.text;

import java.util.ArrayList;
import java.util.Arrays;

public final class ArrayStrings {

  public static String[] toStringArray(Iterable<?> values) {
    ArrayList<String> buffer = new ArrayList<String>();
    for (Object value : values) {
      // A null element throws NullPointerException here.
      buffer.add(value.toString());
    }
    return buffer.toArray(new String[buffer.size()]);
  }

  public static String[] toStringArray(long[] values) {
    return toStringArray(Arrays.asList(Primitives.box(values)));
  }
}
