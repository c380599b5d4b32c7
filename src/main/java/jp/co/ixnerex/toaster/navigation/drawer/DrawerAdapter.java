/*
 * Feeds the navigation drawer's ListView with DrawerListElement rows, each shown with the layout
 * of its DrawerItemType. The nested DrawerItemTypes object holds three item types (section,
 * secondary and primary), and each carries a layout resource. The adapter takes view type numbers
 * and their count from that registry. To build a row it inflates the item type's layout and hands
 * the row's text1 TextView to DrawerTextBinder, which fills in the title and icon.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.scala.utility.AutoEntry;
import jp.co.ixnerex.toolbox.message.BroadcasterHelper;
import jp.co.ixnerex.toolbox.scala.utility.ValueSupport;
import jp.co.ixnerex.toolbox.view.ViewFinder;
import jp.co.ixnerex.toolbox.ui.view.ViewUtils;
import jp.co.ixnerex.toolbox.ui.res.ViewKey;

import scala.ac;
import scala.collection.c.aq;
import scala.d.l;

/**
 * The 0 layout passed to ArrayAdapter is never inflated, because getView is overridden and
 * inflates a layout per item type.
 */
public final class DrawerAdapter extends ArrayAdapter<DrawerListElement> {
	public DrawerAdapter(Context context) {
		super(context, 0);
	}

	@Override
	public final int getItemViewType(int position) {
		// This method and getViewTypeCount both query the same DrawerItemTypes registry. ListView
		// expects each type to lie between 0 and count minus one, and it recycles rows only
		// between items of the same type.
		DrawerItemType itemType = getItem(position).itemType;
		return BroadcasterHelper.observersOf(DrawerItemTypes.MODULE$).e(itemType);
	}

	@Override
	public final int getViewTypeCount() {
		return BroadcasterHelper.observersOf(DrawerItemTypes.MODULE$).g();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final DrawerListElement listItem = getItem(position);
		View view = ac.a(convertView).a(new scala.e.a_2() {
			@Override
			public View apply() {
				// attachToRoot is false so the parent supplies layout params while ListView
				// attaches the row itself; attaching a child directly to an AdapterView throws.
				return LayoutInflater.from(getContext()).inflate(listItem.itemType.layoutRes, parent, false);
			}
		});
		// Every item layout must contain a TextView with id android.R.id.text1, since the title
		// and the icon are both bound on that one view.
		ViewKey key = ViewKey.Factory.of(android.R.id.text1);
		ComponentLookup.lookup();
		ViewFinder finder = ViewUtils.finderOf(view);
		finder.findViewByKey(key, l.a(TextView.class)).g(new DrawerTextBinder(listItem));
		return view;
	}

    /**
     * Registry singleton of drawer item types. Static initialisation constructs it, which sets
     * MODULE$ and resets its observer buffer; observerBuffer and setObserverBuffer hold the
     * entries list behind the adapter's view type lookups.
     */
    public static final class DrawerItemTypes implements AutoEntry<DrawerItemType> {
        public static DrawerItemTypes MODULE$ = null;
        private aq<Object> entries;

        static {
            new DrawerItemTypes();
        }

        public DrawerItemTypes() {
            MODULE$ = this;
            BroadcasterHelper.resetObservers(this);
        }

        @Override
        public final aq<DrawerItemType> observerBuffer() {
            return (aq<DrawerItemType>) (aq) entries;
        }

        @Override
        public final void setObserverBuffer(aq entries) {
            this.entries = entries;
        }

        public static final class SectionItemType extends DrawerItemType {
            public static SectionItemType MODULE$ = null;

            static {
                new SectionItemType();
            }

            public SectionItemType() {
                super(ResourceIds.layout.drawer_item_section);
                MODULE$ = this;
            }
        }

        public static final class SecondaryItemType extends DrawerItemType {
            public static SecondaryItemType MODULE$ = null;

            static {
                new SecondaryItemType();
            }

            public SecondaryItemType() {
                super(ResourceIds.layout.drawer_item_2nd);
                MODULE$ = this;
            }
        }

        public static final class PrimaryItemType extends DrawerItemType {
            public static PrimaryItemType MODULE$ = null;

            static {
                new PrimaryItemType();
            }

            public PrimaryItemType() {
                super(ResourceIds.layout.drawer_item);
                MODULE$ = this;
            }
        }
    }

    /**
     * Each instance calls ValueSupport.register when constructed and names DrawerItemTypes.MODULE$
     * as its outer registry. layoutRes is the layout getView inflates for items of this type.
     */
    public static class DrawerItemType implements AutoEntry.Value {
        public DrawerItemType(int layoutRes) {
            this.layoutRes = layoutRes;
            ValueSupport.register(this);
        }
        final int layoutRes;
        @Override
        public AutoEntry jp$co$ixnerex$toolbox$scala$utility$AutoEntry$Value$$$outer() {
            return DrawerItemTypes.MODULE$;
        }
    }
}
