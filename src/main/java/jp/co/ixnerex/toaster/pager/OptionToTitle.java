package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ap;

/**
 * Gives the id of a creator (the argument), the key of its title.
 */
public final class OptionToTitle extends scala.e.f implements ap {

    @Override
    public final Object apply(Object entry) {
        return Integer.valueOf(((Section) entry).id());
    }

}
