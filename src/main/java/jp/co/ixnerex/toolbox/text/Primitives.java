/*
 * Copies a long array, element by element, into a new Long array of the same length.
 */
package jp.co.ixnerex.toolbox.text;

public final class Primitives {

  public static Long[] box(long[] values) {
    Long[] boxed = new Long[values.length];
    for (int i = 0; i < values.length; i++) {
      // Autoboxing turns each long into a Long; an empty array gives an empty array.
      boxed[i] = values[i];
    }
    return boxed;
  }
}
