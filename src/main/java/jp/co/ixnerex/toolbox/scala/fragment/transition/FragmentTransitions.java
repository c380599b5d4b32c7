package jp.co.ixnerex.toolbox.scala.fragment.transition;

import android.app.FragmentTransaction;

public final class FragmentTransitions {
    public static final class SlideHorizontal {
        public static SlideHorizontal MODULE$ = null;

        static {
            new SlideHorizontal();
        }

        /** The transition for a fragment that opens over the current one. */
        public final int transit;

        public SlideHorizontal() {
            MODULE$ = this;
            transit = FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
        }
    }
}
