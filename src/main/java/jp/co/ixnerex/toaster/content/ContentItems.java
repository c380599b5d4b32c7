/*
 * Turns a list of DirProps into menu behaviour, using function classes applied to pairs that carry
 * a menu id and an index. ItemForIdSelector returns the DirProp paired with one chosen menu id.
 * PairFilter drops null pairs. MenuItemBinder finds the menu entry for each pair's id and hands it
 * to MenuItemUpdater. MenuItemUpdater reads the entry at the pair's index from the shared
 * ContentItems, then sets the menu entry's visibility and, through MenuTitleSetter, its title from
 * that DirProp's path.
 */
package jp.co.ixnerex.toaster.content;

import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuItem;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.model.DirProps.DirProp;

import scala.ap;
import scala.aw;
import scala.collection.bk;

public final class ContentItems {
    /**
     * Destination entries that MenuItemUpdater reads by index; ContentLoader builds this list from
     * the DirProps other than the current one.
     */
    public final bk<DirProp> items;

    public ContentItems(bk<DirProp> items) {
        this.items = items;
    }

    /**
     * Picks the item paired with the given menu ID.
     */
    public static final class ItemForIdSelector extends scala.e.s implements ap {
        private final int targetId;

        public ItemForIdSelector(int targetId) {
            this.targetId = targetId;
        }

        /**
         * A null pair, or a pair whose id differs from targetId, goes to fallback unchanged. Only
         * a match returns the DirProp taken from pair.e().
         */
        @Override
        public final Object applyOrElse(Object o, scala.l fallback) {
            aw pair = (aw) o;
            Object result;
            if (pair != null) {
                int id = pair.g();
                result = (DirProp) pair.e();
                if (targetId == id) {
                    return result;
                }
            }
            result = fallback.apply(pair);
            return result;
        }

        /**
         * Must agree with applyOrElse: true exactly for a non-null pair whose id equals targetId.
         */
        @Override
        public final boolean isDefinedAt(Object o) {
            aw pair = (aw) o;
            if (pair != null) {
                int id = pair.g();
                if (targetId == id) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Skips null pairs.
     */
    public static final class PairFilter extends scala.e.f implements ap {
        @Override
        public final Object apply(Object o) {
            return (aw) o != null;
        }
    }

    /**
     * Binds Menu click ID with Content.
     */
    public static final class MenuItemBinder extends scala.e.f implements ap {
        final ContentItems contentItems;
        private final Menu menu;
        public final Resources resources;

        public MenuItemBinder(ContentItems contentItems, Menu menu, Resources resources) {
            this.contentItems = contentItems;
            this.menu = menu;
            this.resources = resources;
        }

        /**
         * A null pair is rejected by throwing scala.z. findItem returns null when the menu has no
         * entry with that id; that result is passed through scala.ac.a before MenuItemUpdater is
         * applied to it via g.
         */
        @Override
        public final Object apply(Object o) {
            aw pair = (aw) o;
            if (pair == null) {
                throw new scala.z(pair);
            }
            int id = pair.g();
            int itemIndex = pair.i();
            scala.ac.a(menu.findItem(id)).g(new MenuItemUpdater(this, itemIndex));
            return scala.e.x.a;
        }

        /**
         * Shows the menu item only when an item exists at the index.
         */
        public static final class MenuItemUpdater extends scala.e.f implements ap {
            final MenuItemBinder binder;
            private final int itemIndex;

            public MenuItemUpdater(MenuItemBinder binder, int itemIndex) {
                this.binder = binder;
                this.itemIndex = itemIndex;
            }

            /**
             * One lookup result drives both the visibility (through f) and the title (through g),
             * so the shown entry and its title come from the same index. For example, with two
             * items and four ids, the entries paired with index 2 and 3 are hidden.
             */
            @Override
            public final Object apply(Object o) {
                MenuItem menuItem = (MenuItem) o;
                scala.ab item = (scala.ab) binder.contentItems.items.lift().apply(itemIndex);
                menuItem.setVisible(item.f());
                item.g(new MenuTitleSetter(this, menuItem));
                return scala.e.x.a;
            }

            public static final class MenuTitleSetter extends scala.e.f implements ap {
                private final MenuItemUpdater updater;
                private final MenuItem menuItem;

                public MenuTitleSetter(MenuItemUpdater updater, MenuItem menuItem) {
                    this.updater = updater;
                    this.menuItem = menuItem;
                }

                /**
                 * The title is the library_menu_move_to_ext format string filled with the
                 * destination's path.
                 */
                @Override
                public final Object apply(Object o) {
                    DirProp item = (DirProp) o;
                    return menuItem.setTitle(
                            updater.binder.resources.getString(R.string.library_menu_move_to_ext, item.getPath()));
                }
            }
        }
    }
}
