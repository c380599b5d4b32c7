// Stands in for scala.Symbol$: Symbol.apply, one instance per name.
package scala;

public final class av {
  public static final av MODULE$ = new av();
  private final java.util.Map<String, au> symbols = new java.util.HashMap<String, au>();

  private av() {
  }

  public synchronized au a(String name) {
    au s = symbols.get(name);
    if (s == null) {
      s = new au(name);
      symbols.put(name, s);
    }
    return s;
  }
}
