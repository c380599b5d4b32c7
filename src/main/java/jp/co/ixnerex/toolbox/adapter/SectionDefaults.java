package jp.co.ixnerex.toolbox.adapter;

public final class SectionDefaults {

    public static SectionDefaults MODULE$ = null;

    static {
        new SectionDefaults();
    }

    /**
     * The id that stands for "no section"; AutoSection numbers its sections from 1, so 0 is
     * never a real one.
     */
    public final int defaultId;

    public SectionDefaults() {
        MODULE$ = this;
        defaultId = 0;
    }
}
