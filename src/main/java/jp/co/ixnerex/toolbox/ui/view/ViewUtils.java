/*
 * Wraps a View in a new ViewFinder, reads the view back out of one, and maps a boolean to a View
 * visibility constant.
 */
package jp.co.ixnerex.toolbox.ui.view;

import android.view.View;

import jp.co.ixnerex.toolbox.view.ViewFinder;

public final class ViewUtils
{
    public static ViewUtils MODULE$ = null;

    static {
        // Builds the single instance when the class loads; the constructor stores it in MODULE$.
        new ViewUtils();
    }

    public ViewUtils()
    {
        MODULE$ = this;
    }

    public static ViewFinder finderOf(final View view)
    {
        return new ViewFinder(view);
    }

    public static View viewOf(final ViewFinder finder)
    {
        return finder.view;
    }

    /** VISIBLE for true, GONE for false. */
    public static int visibilityOf(final boolean visible)
    {
        return visible ? View.VISIBLE : View.GONE;
    }
}
