// Stands in for scala.util.parsing.input.CharArrayReader.
package scala.g.d.b;

public final class a_2 extends h<Object> {
    private final char[] chars;
    private final int index;

    public a_2(char[] chars, int index) {
        this.chars = chars;
        this.index = index;
    }

    /** The synthetic form CharArrayReader(chars) with the default offset 0. */
    public a_2(char[] chars, byte unused) {
        this(chars, 0);
    }

    @Override
    public Object first() {
        // Scala's CharArrayReader yields EofCh (\032) past the end
        return index < chars.length ? chars[index] : '\032';
    }

    @Override
    public h<Object> rest() {
        return index < chars.length ? new a_2(chars, index + 1) : this;
    }

    @Override
    public boolean atEnd() {
        return index >= chars.length;
    }

    @Override
    public int offset() {
        return index;
    }
}
