/*
 * Two-argument function that ignores its second argument. It asks the Operator to create a view
 * for the creator that WebMaster.newCreator returns, using the stored Context, so newCreator is
 * called once per call.
 */
package jp.co.ixnerex.toaster.pager;

import android.content.Context;

import scala.ap;
import scala.e.n;

public final class OperatorFactory extends n implements ap {
        public OperatorFactory(WebMaster m, Context c) {
            webMaster = m;
            context = c;
        }
        private final WebMaster webMaster;
        private final Context context;

        @Override
        final public Object a(Object op, Object o) {
            return ((Operator)op).createView(webMaster.newCreator(), context);
        }
    }
