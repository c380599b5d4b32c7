/*
 * Holds the four menu ids used for move-to-external entries, and the filter that decides which
 * DirProps may fill them. ContentLoader uses both when building ContentItems.
 */
package jp.co.ixnerex.toaster.content;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.model.DirProps.DirProp;

import scala.ap;
import scala.collection.bk;
import scala.collection.bl;

public final class ExtMoveIds {
    public static ExtMoveIds MODULE$ = null;
    /**
     * Ordered menu ids; MenuItemBinder looks up each one with findItem.
     */
    final bk<Object> moveToExtIds;

    static {
        new ExtMoveIds();
    }

    private ExtMoveIds() {
        MODULE$ = this;
        moveToExtIds = (bk) bl.MODULE$.a(scala.ah.a(new int[]{
                R.id.move_to_ext_0,
                R.id.move_to_ext_1,
                R.id.move_to_ext_2,
                R.id.move_to_ext_3}));
    }

    /**
     * Accepts entries other than the current one that do not include subdirectories.
     */
    public static final class NotCurrentFilter extends scala.e.f implements ap {
        private final DirProp current;

        public NotCurrentFilter(DirProp current) {
            this.current = current;
        }

        @Override
        public final Object apply(Object o) {
            DirProp item = (DirProp) o;
            // With no current entry, any non-null item passes; otherwise items equal to current
            // are rejected. Items with isIncludeSubdirs set are rejected in every case.
            return (current == null ? item != null : !current.equals(item)) && !item.isIncludeSubdirs();
        }
    }
}
