// Stands in for scala.collection.immutable.StringOps.
package scala.collection.immutable;

public final class an {
    private final String repr;

    public an(String repr) {
        this.repr = repr;
    }

    /** The wrapped string (StringOps.repr), for the IndexedSeqOptimized bodies. */
    public String repr() {
        return repr;
    }

    /** format(args: _*) */
    public String format(Object args) {
        Object[] values = args instanceof Object[] ? (Object[]) args : o.javaList((java.lang.Iterable<?>) args).toArray();
        // The arguments reach String.format unchanged, while Scala's format first unwraps BigInt
        // and BigDecimal into their Java numbers.
        return String.format(repr, values);
    }

    public int length() {
        return repr.length();
    }

    /** size */
    public int g() {
        return repr.length();
    }

    /** last */
    public char E() {
        if (repr.isEmpty()) {
            throw new java.util.NoSuchElementException();
        }
        return repr.charAt(repr.length() - 1);
    }

    /** dropRight(n) */
    public String d(int n) {
        return repr.substring(0, Math.max(0, repr.length() - Math.max(0, n)));
    }

    /** r: the string as a regular expression. */
    public scala.g.c.a_2 r() {
        return new scala.g.c.a_2(repr);
    }

    /** toArray(classTag): the chars (Array[Char] for ClassTag.Char). */
    public Object toArray(scala.d.b<?> tag) {
        Object array = java.lang.reflect.Array.newInstance(tag.b(), repr.length());
        for (int i = 0; i < repr.length(); i++) {
            java.lang.reflect.Array.set(array, i, repr.charAt(i));
        }
        return array;
    }

    public int toInt() {
        return Integer.parseInt(repr);
    }

    public long toLong() {
        return Long.parseLong(repr);
    }

    public float toFloat() {
        return Float.parseFloat(repr);
    }

    public double toDouble() {
        return Double.parseDouble(repr);
    }

    /** toBoolean: "true" or "false" in any case, else IllegalArgumentException. */
    public boolean toBoolean() {
        if (repr != null && repr.equalsIgnoreCase("true")) {
            return true;
        }
        if (repr != null && repr.equalsIgnoreCase("false")) {
            return false;
        }
        throw new IllegalArgumentException("For input string: \"" + repr + "\"");
    }

    @Override
    public String toString() {
        return repr;
    }
}
