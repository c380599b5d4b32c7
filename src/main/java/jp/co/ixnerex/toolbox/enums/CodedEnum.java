package jp.co.ixnerex.toolbox.enums;

public final class CodedEnum {
    public interface Coded {
        int code();
    }

    /** The first value whose code() is code, else dflt. */
    public static <T extends Coded> T fromCode(T[] values, int code, T dflt) {
        for (T value : values) {
            if (value.code() == code) {
                return value;
            }
        }
        return dflt;
    }
}
