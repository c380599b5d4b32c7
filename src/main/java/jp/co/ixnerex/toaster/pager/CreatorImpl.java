/*
 * Section for one creator whose section name and fragment class are copied from the given
 * WebMaster.Traits once, in the constructor, so this object keeps the values the traits reported
 * at that moment. apply hands this section to FragmentFactory to build the fragment.
 */
package jp.co.ixnerex.toaster.pager;

import android.support.v4.a.i;

import jp.co.ixnerex.toolbox.adapter.FragmentFactory;
import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ah;
import scala.au;
import scala.collection.immutable.an;

public final class CreatorImpl implements Section {

    public CreatorImpl(WebMaster.Traits traits, int creatorId) {
        this.creatorId = creatorId;
        section = traits.sectionName();
        fragmentClass = traits.fragment();
    }

    @Override
    final public i apply() {
        return FragmentFactory.createFragment(this);
    }

	@Override
	final public Class<? extends i> fragment() {
        return fragmentClass;
	}
    
	@Override
	final public int id() {
        return creatorId;
	}

	@Override
	final public au sectionName() {
        return section;
	}

    @Override
    final public String toString() {
        // Formats as Creator(<id>): id 7 gives Creator(7). The id is boxed into an Object array
        // before the format call.
        return new an(ah.a("Creator(%d)")).format(ah.a(
                    (Object) new Object[]{ id() }));
    }

    private final int creatorId;
    private final au section;
    private final Class<? extends i> fragmentClass;

}
