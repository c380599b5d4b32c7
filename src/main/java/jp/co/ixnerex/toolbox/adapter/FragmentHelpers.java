/*
 * Keeps a singleton in MODULE$, which the private constructor sets when the static initializer
 * runs. wrap and wrapCompat both return a new FragmentHelper around the given manager and behave
 * identically.
 */
package jp.co.ixnerex.toolbox.adapter;

final public class FragmentHelpers {

    public static FragmentHelpers MODULE$ = null;

    static {
        new FragmentHelpers();
    }

    private FragmentHelpers() {
        MODULE$ = this;
    }

    public static FragmentHelper wrap(android.support.v4.a.n manager) {
        return new FragmentHelper(manager);
    }

    public static FragmentHelper wrapCompat(android.support.v4.a.n manager) {
        return new FragmentHelper(manager);
    }
}
