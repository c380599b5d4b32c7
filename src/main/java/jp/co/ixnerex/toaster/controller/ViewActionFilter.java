/*
 * Returns true only when the Intent's action is non-null and equals ACTION_VIEW; a null action
 * yields false, not an exception.
 */
package jp.co.ixnerex.toaster.controller;

import android.content.Intent;

import scala.ap;
import scala.e.f;

public final class ViewActionFilter extends f implements ap
{
    public final Object
    apply(final Object v1)
    {
        final Intent intent = (Intent)v1;
        final String action = intent.getAction();

        return ((null != action) && action.equals(Intent.ACTION_VIEW));
    }
}
