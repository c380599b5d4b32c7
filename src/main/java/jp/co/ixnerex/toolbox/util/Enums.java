package jp.co.ixnerex.toolbox.util;

public final class Enums {
    /** The first value whose toString() equals name, else dflt. */
    public static <T> T find(T[] values, String name, T dflt) {
        for (T value : values) {
            if (value.toString().equals(name)) {
                return value;
            }
        }
        return dflt;
    }
}
