/*
 * Reports whether Build.MANUFACTURER and Build.MODEL each equal an entry in two fixed string
 * lists, logging both values at debug level first. VideoPlayerActivity checks the answer after
 * preparation to decide whether to rebuild its media controller.
 */
package jp.co.ixnerex.toaster.video;

import android.os.Build;
import android.util.Log;

import scala.ah;
import scala.ap;
import scala.collection.aj;
import scala.collection.bl;
import scala.collection.immutable.an;

public final
class XperiaDetector {

    public static XperiaDetector MODULE$ = null;

    static {
        new XperiaDetector();
    }

    private XperiaDetector() {
        MODULE$ = this;
    }

    public static boolean isXperiaDevice() {
        Log.d("HackXperiaSOL21",
                new an(ah.a("MANUFACTURER=%s, MODEL=%s"))
                        .format(ah.a((Object)new Object[]{Build.MANUFACTURER, Build.MODEL})));
        // Matching uses equals, so it is exact and case-sensitive, and a null Build field equals
        // only a null entry.
        final class ManufacturerMatcher extends scala.e.f<Object, Object> implements ap {
            @Override
            public final Object apply(Object value) {
                String manufacturer = Build.MANUFACTURER;
                return (manufacturer == null) ? (value == null) : manufacturer.equals(value);
            }
        }
        if (
                ((aj) bl.MODULE$.a(ah.a((Object[]) new String[]{"Sony", "Sony Ericsson"})))
                .c(new ManufacturerMatcher())) {
            final class ModelMatcher extends scala.e.f<Object, Object> implements ap {
                @Override
                public final Object apply(Object value) {
                    String model = Build.MODEL;
                    return (model == null) ? (value == null) : model.equals(value);
                }
            }
            // The model list is consulted only after the manufacturer check passes, so true needs
            // both checks true and anything else returns false.
            if (
                    ((aj) bl.MODULE$.a(ah.a((Object[]) new String[]{"SO-01E", "SonySO-01E", "SOL21", "SonySOL21"})))
                    .c(new ModelMatcher())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
