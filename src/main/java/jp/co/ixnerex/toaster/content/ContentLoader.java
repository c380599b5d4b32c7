/*
 * Builds the ContentItems for a file's move menu from the known directory properties, leaving out
 * the directory the file is already in.
 */
package jp.co.ixnerex.toaster.content;

import java.io.File;

import jp.co.ixnerex.toaster.model.DirProps.DirProp;
import jp.co.ixnerex.toaster.model.DirProps.DirPropList;

import scala.collection.a.b$c;
import scala.collection.bk;
import scala.collection.cm;

public final class ContentLoader {
    /**
     * Set by the static initializer, which runs the private constructor once when the class loads.
     */
    public static ContentLoader MODULE$ = null;

    static {
        new ContentLoader();
    }

    private ContentLoader() {
        MODULE$ = this;
    }

    /**
     * Loads DirProp and makes Items
     */
    public static ContentItems loadContentItems(File file, DirPropList dirProps) {
        // The entry whose name equals the file's parent directory counts as current and is
        // excluded by NotCurrentFilter. The remaining entries are then combined with the menu ids
        // from ExtMoveIds.
        ExtMoveIds extMoveIds = ExtMoveIds.MODULE$;
        String searchName = file.getParent();

        DirProp current = dirProps.findByName(searchName);
        bk moveMenuItems = (bk) ((cm) new scala.collection.a.d.b<>(scala.collection.a.e.MODULE$, new b$c(dirProps)).a())
                .x_().h(new ExtMoveIds.NotCurrentFilter(current));
        return new ContentItems((bk) moveMenuItems.b(extMoveIds.moveToExtIds.g()));
    }
}
