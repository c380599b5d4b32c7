package jp.co.ixnerex.toaster.pager;

import scala.ap;
import scala.collection.immutable.u;

/**
 * Looks up the title received for a creator id (the argument).
 */
public final class TitleByIdFunction extends scala.e.f implements ap {

    private final u<Object, String> titles;

    public TitleByIdFunction(u<Object, String> titles) {
        this.titles = titles;
    }

    @Override
    public final Object apply(Object id) {
        return titles.e(id);
    }

}
