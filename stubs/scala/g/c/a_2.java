// Stands in for scala.util.matching.Regex.
package scala.g.c;

public final class a_2 {
    private final java.util.regex.Pattern pattern;

    public a_2(String regex) {
        this.pattern = java.util.regex.Pattern.compile(regex);
    }

    /** split(text) */
    public String[] a(String text) {
        return pattern.split(text);
    }

    @Override
    public String toString() {
        return pattern.pattern();
    }
}
