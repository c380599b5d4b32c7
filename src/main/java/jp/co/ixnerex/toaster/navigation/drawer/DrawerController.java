/*
 * Coordinates a navigation drawer list with a content pager for a host activity. refreshEntries
 * rebuilds the drawer elements and, only when they changed, swaps the pager's sections and refills
 * the list adapter. The pager listener keeps the checked list row and the action-bar title in step
 * with the shown page. The three Runnables built in the constructor are posted on a Handler with
 * delays: 50 ms for the title and 1000 ms for closing the drawer. The drawer toggle is created
 * lazily on first request, and its constructor reads host and drawerLayout, so those fields must
 * already be set.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.v;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ListView;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toolbox.log.Logger;
import jp.co.ixnerex.toolbox.adapter.PagerAdapters.SectionedProxy;
import jp.co.ixnerex.toolbox.adapter.Sections.Section;
import jp.co.ixnerex.toolbox.adapter.TinyFragmentAdapter;
import jp.co.ixnerex.toolbox.dialog.host.RunnableConverter;
import jp.co.ixnerex.toolbox.bundle.UiHandlers;
import jp.co.ixnerex.toolbox.drawer.ActionModeHost;
import jp.co.ixnerex.toolbox.drawer.AppDrawerToggle;
import jp.co.ixnerex.toolbox.support.v4.view.SwipelessViewPager;

import scala.ap;
import scala.aw;
import scala.bc;
import scala.collection.ab;
import scala.collection.ac;
import scala.collection.immutable.x;

public final class DrawerController {
	public final
	ActionModeHost host;

	public final
	class PageChangeListener extends v.j {
		/**
		 * For the new pager position, this calls updateHostActionBar first. It then passes
		 * getUiHandler().g a function that posts updateTitleTask with a 50 ms delay on the Handler
		 * it receives. Last, it looks up the section at that position so the matching drawer row
		 * can be checked.
		 */
		@Override
		public void a(int position) {
			updateHostActionBar();
			final class PostTitleUpdateFunction extends scala.e.f implements ap {
				@Override
				public final Object apply(Object o) {
					return ((Handler) o).postDelayed(updateTitleTask, 50L);
				}
			}
			((UiHandlers.UiHandlerOwner) host).getUiHandler().g(new PostTitleUpdateFunction());
			final class CheckIndexFunction extends scala.e.f implements ap {
				@Override
				public final Object apply(Object o) {
					aw pair = (aw) o;
					int index = pair.i();
					drawerList.setItemChecked(index, true);
					return scala.e.x.a;
				}
			}
			// lift gives no value for a position outside the adapter's entries rather than
			// throwing; a found section is handed in turn to IndexOfEntryFunction,
			// ValidIndexPredicate and CheckIndexFunction.
			final class IndexOfEntryFunction extends scala.e.f implements ap {
				@Override
				public final Object apply(Object o) {
					Section section = (Section) o;
					// EntryIndexLookup matches a drawer element only if its data key holds this
					// same Section instance, compared by reference, so an equal but distinct
					// Section object does not match.
					int index = entries.g(new EntryIndexLookup(section));
					return new aw<>(section, index);
				}
			}
			((scala.ab) ((TinyFragmentAdapter) pagerAdapter).entries().lift().apply(position)).
					a(new IndexOfEntryFunction()).
					d(new ValidIndexPredicate()).
					c(new CheckIndexFunction());
		}
	}

	/**
	 * Set only after drawerToggle is assigned inside the lock; because it is volatile, a caller of
	 * getDrawerToggle that reads true also sees the assigned toggle.
	 */
	private
	volatile boolean toggleCreated;

	private
	AppDrawerToggle drawerToggle;

	private final
	Context context;

	/**
	 * Current drawer elements. Only refreshEntries replaces them, when the rebuilt list differs,
	 * and EntryPagerAdapter.getPageTitle reads them to resolve titles.
	 */
	ab<DrawerListElement> entries;

	final
	DrawerAdapter itemAdapter;

	final
	ListView drawerList;

	final
	DrawerLayout drawerLayout;

	final
	SwipelessViewPager contentPager;

	final
	SectionedProxy pagerAdapter;

	final
	Runnable reloadTask;

	final
	Runnable closeTask;

	final
	Runnable updateTitleTask;

	public
	DrawerController(ActionModeHost host) {
		this.host = host;
		context = (Context) this.host;
		// Starts from a value built from x.MODULE$, so the first refreshEntries compares against
		// it rather than against null.
		entries = (ab<DrawerListElement>) bc.MODULE$.a.a(x.MODULE$);
		itemAdapter = new DrawerAdapter(context);
		// The host must be both a Context and this support class, and its layout must already hold
		// the three views looked up here, since each is fetched once and kept in a final field.
		android.support.v7.app.c rawHost = (android.support.v7.app.c) this.host;
		drawerList = (ListView) rawHost.findViewById(R.id.left_drawer);
		drawerLayout = (DrawerLayout) rawHost.findViewById(R.id.drawer_layout);
		contentPager = (SwipelessViewPager) rawHost.findViewById(R.id.content_frame);
		// The adapter receives this controller before the constructor finishes and reads its
		// fields later, for example entries in getPageTitle.
		pagerAdapter = new EntryPagerAdapter(this);
		final class RefreshEntriesFunction extends scala.e.d implements ap {
			@Override
			public final Object apply() {
				apply$mcV$sp();
				return scala.e.x.a;
			}

			@Override
			public final void apply$mcV$sp() {
				refreshEntries();
			}
		}
		reloadTask = RunnableConverter.toRunnable(new RefreshEntriesFunction());
		final class CloseDrawerFunction extends scala.e.d implements ap {
			@Override
			public final Object apply() {
				apply$mcV$sp();
				return scala.e.x.a;
			}

			@Override
			public final void apply$mcV$sp() {
				// The layout's check on the start edge guards the call, so the task does nothing
				// when that check is false.
				if (drawerLayout.c(Gravity.START)) {
					drawerLayout.a();
				}
			}
		}
		closeTask = RunnableConverter.toRunnable(new CloseDrawerFunction());
		final class UpdateTitleFunction extends scala.e.d implements ap {
			@Override
			public final Object apply() {
				apply$mcV$sp();
				return scala.e.x.a;
			}

			@Override
			public final void apply$mcV$sp() {
				// Goes through getDrawerToggle, so running this task can be what first creates the
				// toggle.
				getDrawerToggle().updateActionBarTitle(getDrawerToggle().updateActionBarTitle$default$1());
			}
		}
		updateTitleTask = RunnableConverter.toRunnable(new UpdateTitleFunction());
	}

	private
	AppDrawerToggle ensureDrawerToggle() {
		// Double-checked creation: the lock keeps two concurrent callers from both building a
		// DrawerToggle.
		synchronized (this) {
			if (!toggleCreated) {
				drawerToggle = new DrawerToggle(this);
				toggleCreated = true;
			}
		}
		return drawerToggle;
	}

	public
	void updateHostActionBar() {
		((android.support.v7.app.c) host).l_();
	}

	public
	boolean selectEntry(Section entry) {
		return pagerAdapter.setCurrentEntry(contentPager, entry);
	}

	public
	void scheduleDrawerClose() {
		// The function posts closeTask with a one-second delay on the Handler it receives, so the
		// drawer is not closed at once.
		final class DelayedCloseTask extends scala.e.f implements ap {
			private final
			int delayMillis = 1_000;

			@Override
			public final Object apply(Object o) {
				return ((Handler) o).postDelayed(closeTask, delayMillis);
			}
		}
		((UiHandlers.UiHandlerOwner) host).getUiHandler().g(new DelayedCloseTask());
	}

	public
	void refreshEntries() {
		ab<DrawerListElement> built = DrawerItemsProvider.buildDrawerItems(context);
		ab<DrawerListElement> previous = entries;
		// Null-safe comparison: the rebuild runs when exactly one side is null or equals reports a
		// difference. An equal list leaves the pager, the list adapter and the checked row
		// untouched.
		if (previous != null ? !previous.equals(built) : built != null) {
			Logger.of(host).debug("rebuild list elements");
			entries = built;
			((TinyFragmentAdapter) pagerAdapter).swapEntries(entries.c(new EntryKeyFunction(), ac.MODULE$.a));
			// Only ever raises the limit, so every page stays alive. For example, a limit of 1
			// with 4 pages becomes 4, while a limit of 6 with 4 pages stays 6.
			if (contentPager.getOffscreenPageLimit() < pagerAdapter.getCount()) {
				contentPager.setOffscreenPageLimit(pagerAdapter.getCount());
			}

			// Detaches the adapter from the list while it is cleared and refilled, then reattaches
			// it so the list rebinds to the new elements in their order.
			drawerList.setAdapter(null);
			itemAdapter.clear();
			final class AddElementFunction extends scala.e.f implements ap {
				@Override
				public final Object apply(Object o) {
					DrawerListElement element = (DrawerListElement) o;
					itemAdapter.add(element);
					return scala.e.x.a;
				}
			}
			entries.a(new AddElementFunction());
			drawerList.setAdapter(itemAdapter);
		}
	}

	public
	AppDrawerToggle getDrawerToggle() {
		// Fast path without the lock once the toggle exists.
		if (toggleCreated) {
			return drawerToggle;
		}
		else {
			return ensureDrawerToggle();
		}
	}
}
