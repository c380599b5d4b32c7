/*
 * Checks the display against a size limit read from the support_screen_maximum_dp string array
 * and, from an Activity, shows a warning dialog when the display does not fit. parseLimits builds
 * a ScreenSizeRange from the array. isSupported treats the aa.MODULE$ result as "no limit" and
 * otherwise delegates to fitsScreen. checkOrShowDialog shows the dialog whose ID the constructor
 * reads. A lazily created Logger, also used by ScreenSizeChecks, records the parsed and measured
 * values.
 */
package jp.co.ixnerex.toaster.misc;

import android.app.Activity;
import android.content.res.Resources;
import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.controller.TabDialogs.DialogId;
import jp.co.ixnerex.toolbox.log.Logger;
import scala.aa;
import scala.ab;
import scala.ah;
import scala.aq;
import scala.collection.immutable.an;
import scala.e.y;
import scala.z;

public final class SupportScreenChecker {

    /**
     * 対応可能画面サイズの範囲外の警告ダイアログのID値。
     */
    private final int dialogId;

    private Logger station;

    /**
     * Volatile so that getStation can read the flag without a lock; it is set only after station
     * has been assigned inside the synchronized block.
     */
    private volatile boolean stationCreated;

    private Logger createStation() {
        synchronized (this) {
            // Checked again under the lock, so two threads racing through getStation create only
            // one Logger.
            if (!stationCreated) {
                this.station = Logger.of("SupportScreenMaximumDpStation", this);
                this.stationCreated = true;
            }
            return station;
        }
    }

    /**
     * 設定値が3要素未満の場合は値なしを返す。
     * 先頭2要素の小さい方を短辺、大きい方を長辺の上限とし、3要素目を名前とする。
     */
    private ab<ScreenSizeChecks.ScreenSizeRange> parseLimits(final Resources resources) {
        String[] stringArray = resources.getStringArray(ResourceIds.array.support_screen_maximum_dp);
        // Arrays this short are treated as unconfigured, and isSupported maps this result to true.
        if (ah.b((Object[]) stringArray).g() < 3) {
            return (ab<ScreenSizeChecks.ScreenSizeRange>) (ab) aa.MODULE$;
        }

        getStation().log(ah.b((Object[]) stringArray).a(", "));

        Object[] stringArray2 = (Object[]) ah.b((Object[]) stringArray).b(2);
        scala.a_2 scalaObj = scala.a_2.MODULE$;
        int[] bounds = (int[]) ah.b(stringArray2).b(new scala.e.f<String,Object>() {
            public Object apply(String str) { return new an(ah.a(str)).toInt(); }
        }, scala.a_2.a(scala.d.f.MODULE$.d));

        int minDp = y.e(ah.b(bounds).a(scala.c.l.f.MODULE$));
        int maxDp = y.e(ah.b(bounds).b(scala.c.l.f.MODULE$));
        // The label is taken directly from index 2 of the original resource array.
        String label = stringArray[2];
        ScreenSizeChecks.ScreenSizeRange range = new ScreenSizeChecks.ScreenSizeRange(minDp, maxDp, label);
        return new aq(range);
    }

    /**
     * デバッグ・ログ用の出力ステーション。
     */
    public Logger getStation() {
        if (stationCreated) return station;
        return createStation();
    }

    /**
     * 画面サイズを確認し、対応範囲外の場合は警告を表示する。
     */
    public boolean checkOrShowDialog(final Activity activity) {
        if (!isSupported(activity.getResources())) {
            // The dialog is requested and false is returned, so the caller learns that the screen
            // is outside the range.
            activity.showDialog(dialogId);
            return false;
        }
        return true;
    }

    /**
     * 現在のデバイス画面サイズが対応範囲に収まるか否かを返す。範囲の設定がない場合は<code>true</code>。
     */
    public boolean isSupported(final Resources resources) {
        ab<ScreenSizeChecks.ScreenSizeRange> rangeOpt = parseLimits(resources);
        if (aa.MODULE$.equals(rangeOpt)) {
            return true;
        } else if (!(rangeOpt instanceof aq)) {
            // parseLimits, as shown, returns only aa.MODULE$ or an aq, so this branch is not
            // reached from it.
            throw new z(rangeOpt);
        } else {
            return ((ScreenSizeChecks.ScreenSizeRange)((aq<ScreenSizeChecks.ScreenSizeRange>)rangeOpt).a).fitsScreen(resources.getDisplayMetrics());
        }
    }

    public static SupportScreenChecker MODULE$ = null;

    private SupportScreenChecker() {
        MODULE$ = this;

        // The ID is fixed when the class initializes, so checkOrShowDialog always requests the
        // same dialog.
        this.dialogId = DialogId.SUPPORT_SCREEN_MAXIMUM_DP.getId();
    }

    static { new SupportScreenChecker(); }
}
