/*
 * Scala function that tears down the HTML5 video dialog in a given activity: it looks up the
 * HtmlVideoDialog fragment by the controller's tag through a fragment helper for the activity and
 * hands the result to ViewDestroyFn. HideVideoAction applies it to the activity detached from a
 * session.
 */
package jp.co.ixnerex.toaster.browser2;

import android.support.v4.app.FragmentActivity;

import jp.co.ixnerex.toaster.browser2.HtmlVideoDialog.HtmlVideoHost.ViewDestroyFn;
import jp.co.ixnerex.toolbox.adapter.FragmentHelper;
import jp.co.ixnerex.toolbox.adapter.FragmentHelpers;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import scala.Serializable;
import scala.reflect.ClassTag;
import scala.reflect.ClassTag$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

/**
 * Function for removing video dialog.
 */
public final class VideoRestoreAction extends AbstractFunction1<FragmentActivity, BoxedUnit> implements Serializable {
    @Override
    public BoxedUnit apply(FragmentActivity activity) {
        // Same factory singleton field that ShowVideoViewAction reads for its content id.
        HtmlVideoDialog.HtmlVideoHost controller = HtmlVideoDialogFactory.MODULE$.controller;
        FragmentHelper helper = FragmentHelpers.MODULE$.wrapCompat(activity.b());
        String tag = controller.getTag();
        ClassTag<HtmlVideoDialog> dialogTag = ClassTag$.MODULE$.apply(HtmlVideoDialog.class);
        ComponentLookup.lookup();
        helper.findFragment(tag, (scala.d.i) dialogTag).g(new ViewDestroyFn());
        return BoxedUnit.UNIT;
    }
}
