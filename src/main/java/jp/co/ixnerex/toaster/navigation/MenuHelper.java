/*
 * Static helpers that a screen implementing MenuCallbacks uses to run its options menu.
 * createOptionsMenu inflates the shared menu, prepareMenu may hide help, and selectMenuItem routes
 * built-in ids to the callbacks before the screen's own handler. The subject is cast to Context
 * and to android.support.v7.app.c, so it must be both.
 */
package jp.co.ixnerex.toaster.navigation;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.misc.AboutPreferences;
import jp.co.ixnerex.toaster.model.AppConfig;

import scala.Option;
import scala.Option$;

public abstract class MenuHelper {

    public static void setupCommon(MenuCallbacks subject) {
        AboutPreferences.MODULE$.init((Context) subject);
    }

    /**
     * メニューを準備する。
     */
    public static boolean prepareMenu(MenuCallbacks subject, Menu menu) {
        // 設定によってはヘルプメニューを表示しない。
        if (AppConfig.getConfig().getHelpUrlsMissing()) {
            // findItem returns null when the inflated menu has no help item, so the result is
            // wrapped in an Option before HideMenuItem is passed to g.
            Option$.MODULE$.apply(menu.findItem(ResourceIds.id.action_help))
                    .g(new MenuCallbacks.HideMenuItem());
        }
        return subject.onPrepareMenu(menu);
    }

    /**
     * メニュー選択を処理する。
     * @param subject コンテナクラス
     * @param item 選択メニュー
     * @return 選択処理をしたらtrue、しなければfalse
     */
    public static boolean selectMenuItem(MenuCallbacks subject, MenuItem item) {
        // The lifted selector is applied to the item id. Because || short-circuits,
        // onMenuItemSelected runs only when f() on that result is false.
        return ((Option) new MenuCallbacks.MenuItemSelector(subject).lift()
                                            .apply(item.getItemId()))
                                            .f()
                    || subject.onMenuItemSelected(item);
    }

    public static void attachBase(MenuCallbacks subject) {
        subject.onAttachContext((Context) subject);
    }

    public static boolean createOptionsMenu(MenuCallbacks subject, Menu menu) {
        MenuInflater inflater = ((android.support.v7.app.c)subject).getMenuInflater();
        // The shared menu is inflated first so that onCreateMenu can add to or change its items.
        inflater.inflate(ResourceIds.menu.basic, menu);
        return subject.onCreateMenu(menu);
    }
}
