package jp.co.ixnerex.toolbox.enums;

public final class IdEnum {
    public interface Identified {
        int getId();
    }

    /** The first value whose getId() is id, else dflt. */
    public static <T extends Identified> T byId(T[] values, int id, T dflt) {
        for (T value : values) {
            if (value.getId() == id) {
                return value;
            }
        }
        return dflt;
    }
}
