/*
 * Three small helpers for the media controller UI. ControllerWrapper is a reflection wrapper
 * around a MediaController. PlayPauseIconResolver picks an icon from a weakly held player control
 * through PlayingToIcon. ButtonMapping is a three-field value type for a key button with
 * product-style access, field-wise equality and a matching hash.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.widget.MediaController;

import java.lang.ref.WeakReference;

import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.reflect.ObjectReflector;

import scala.ac;
import scala.ai;
import scala.ap;
import scala.collection.aw;
import scala.e.al;
import scala.e.am;
import scala.e.y;

public final class MediaControllerWidgets {

    public static final class ControllerWrapper extends ObjectReflector<MediaController> {
        public ControllerWrapper(MediaController controller) {
            // Passes ObjectReflector a class tag for MediaController, built by controllerClassTag
            // before the super call.
            super(controller, controllerClassTag());
        }

        // ClassTag of MediaController, built before the reflection support is prepared
        private static scala.d.i<MediaController> controllerClassTag() {
            scala.d.i<MediaController> tag = scala.d.l.MODULE$.a(MediaController.class);
            // Called only for its side effect; its return value is discarded.
            ComponentLookup.lookup();
            return tag;
        }
    }

    public static final class PlayPauseIconResolver implements MediaImageButton.IconSelector {

        /**
         * A WeakReference does not keep the control reachable, so get() can return null once it is
         * collected.
         */
        private final WeakReference<MediaController.MediaPlayerControl> reference;

        public PlayPauseIconResolver(WeakReference<MediaController.MediaPlayerControl> reference) {
            this.reference = reference;
        }

        @Override
        public final int iconFor(final int id) {
            // The control from the reference, which may be null, goes through the chain together
            // with PlayingToIcon and an IntConstant holding id, and y.e turns the outcome into the
            // int result.
            return y.e(
                    ac.MODULE$
                            .a(reference.get())
                            .a(new PlayingToIcon())
                            .a(new IntConstant(id)));
        }
    }

    public static final class ButtonMapping implements ai, ap {
        /**
         * Package-private fields, read by a(index) and compared by equals.
         */
        final int keyCode;
        final String label;
        final String iconName;

        public ButtonMapping(int keyCode, String label, String iconName) {
            this.keyCode = keyCode;
            this.label = label;
            this.iconName = iconName;
        }

        @Override
        public final int N_() {
            // Number of fields exposed through a(index), matching the three cases below.
            return 3;
        }

        @Override
        public final String P_() {
            return "ButtonMapping";
        }

        @Override
        public final Object a(int index) {
            // Index 0 returns keyCode boxed, 1 returns label and 2 returns iconName.
            switch (index) {
                case 0:
                    return keyCode;
                case 1:
                    return label;
                case 2:
                    return iconName;
                default:
                    // For example, a(3) throws IndexOutOfBoundsException with the message "3".
                    throw new IndexOutOfBoundsException(Integer.valueOf(index).toString());
            }
        }

        @Override
        public final boolean a_(Object o) {
            // Accepts any ButtonMapping, so equals only needs to compare fields.
            return o instanceof ButtonMapping;
        }

        @Override
        public final aw<Object> c() {
            return al.MODULE$.c(this);
        }

        @Override
        public final boolean equals(Object o) {
            // The same reference is equal at once. Otherwise all three fields must match, and a
            // null label or icon name equals only null.
            if (this != o) {
                if (o instanceof ButtonMapping) {
                    ButtonMapping other = (ButtonMapping) o;
                    if (keyCode == other.keyCode
                            && (label == null ? other.label == null : label.equals(other.label))
                            && (iconName == null ? other.iconName == null : iconName.equals(other.iconName))) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The seed -889275714 is combined through am.a with keyCode, then label's and
            // iconName's am.a values, then XORed with 3, the field count, before a final am.a. It
            // draws on the same fields as equals, so equal mappings hash alike.
            return am.a(am.a(am.a(am.a(-889275714, keyCode), am.a(label)), am.a(iconName)) ^ 3);
        }

        @Override
        public final String toString() {
            return al.MODULE$.a(this);
        }
    }
}
