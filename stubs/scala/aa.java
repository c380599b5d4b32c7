// Stands in for scala.None$ (obfuscated name).
package scala;

public class aa extends ab<Object> {
  public static final aa MODULE$ = new aa();

  aa() {
  }

  @Override
  public boolean d() {
    return true;
  }

  @Override
  public Object e() {
    throw new java.util.NoSuchElementException("None.get");
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof aa;
  }

  @Override
  public int hashCode() {
    // Scala's None hashes as the string "None" does; here it is 0.
    return 0;
  }

  @Override
  public String toString() {
    return "None";
  }
}
