package jp.co.ixnerex.toolbox.ui.app;

public final class FragmentTags {
    public static FragmentTags MODULE$ = null;

    static {
        new FragmentTags();
    }

    /** The one tag under which a shown dialog fragment is added. */
    public final String tag;

    public FragmentTags() {
        MODULE$ = this;
        tag = "dialog";
    }
}
