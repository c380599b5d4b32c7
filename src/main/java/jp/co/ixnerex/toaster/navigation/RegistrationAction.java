/*
 * Function passed to ObjectTaps.tap in createTabDialogs that adds three dialog factories to a
 * TabDialogHandler.
 */
package jp.co.ixnerex.toaster.navigation;

import jp.co.ixnerex.toaster.controller.TabDialogs;
import jp.co.ixnerex.toaster.download.DialogStationFactory;
import jp.co.ixnerex.toaster.download.activity.WifiPausedDialogFactory;
import jp.co.ixnerex.toaster.browser2.AuthModule;

import scala.ap;
import scala.e.x;

/**
 * ダイアログのファクトリーの登録
 */
public final class RegistrationAction extends scala.e.f implements ap {

    @Override
    public final Object apply(Object o) {
        // The argument is cast, so anything other than a TabDialogHandler throws
        // ClassCastException; the handler is changed in place and x.a is returned.
        TabDialogs.TabDialogHandler handler = (TabDialogs.TabDialogHandler) o;
        handler.addFactory(new DialogStationFactory());
        handler.addFactory(new WifiPausedDialogFactory());
        handler.addFactory(AuthModule.AuthStationFactory.MODULE$);
        return x.a;
    }
}
