/*
 * Builds basic-auth dialog stations and exposes the fragment an auth check runs against.
 * AuthStationFactory maps a numeric dialog id to a station and builds a BasicAuthController only
 * for the BASIC_AUTH id. FragmentHost supplies a support fragment and an activity. Its
 * FragmentAuthMapper holds one host and re-reads that host's fragment on every apply call, so a
 * swapped fragment is picked up.
 */
package jp.co.ixnerex.toaster.browser2;

import android.app.Activity;

import jp.co.ixnerex.toaster.controller.NavigationIntents;
import jp.co.ixnerex.toaster.controller.TabDialogs;
import jp.co.ixnerex.toolbox.dialog.DialogStations;
import scala.ap;

public final class AuthModule {
    public interface FragmentHost extends BrowserHost {
        android.support.v4.a.i getSupportFragment();
        void setDialogId(int nextId);
        @Override
        Activity getActivity();
        /**
         * Asks each element whether it can handle this host's support fragment, or the fragment
         * that holds it (a page of the browser section's tabs). Elements that are not IntentHost
         * throw ClassCastException.
         */
        public static final class FragmentAuthMapper extends scala.e.f implements ap {
            private final FragmentHost host;
            public FragmentAuthMapper(FragmentHost host) {
                this.host = host;
            }
            @Override
            public final Object apply(Object v1) {
                final android.support.v4.a.i fragment = this.host.getSupportFragment();
                // A non-null result of p() is passed instead of the fragment; otherwise the
                // fragment itself is passed.
                return ((NavigationIntents.IntentHost)v1).canHandle(fragment.p() == null ? fragment : fragment.p());
            }
        }
    }

    public static final class AuthStationFactory implements DialogStations.StationFactory {
        /**
         * Set by the constructor, so it holds the instance built in the static block; any later
         * construction overwrites it.
         */
        public static AuthStationFactory MODULE$;
        static {
            new AuthStationFactory();
        }
        public AuthStationFactory() {
            MODULE$ = this;
        }
        @Override
        public final DialogStations.Station newStation(int dialogId) {
            // Calling equals on the constant means a null result from fromId cannot throw here.
            // Every id other than BASIC_AUTH yields null.
            final TabDialogs.DialogId id = TabDialogs.DialogId.fromId(dialogId);
            if (TabDialogs.DialogId.BASIC_AUTH.equals(id)) {
                return new BasicAuthDialog.BasicAuthController();
            }
            return null;
        }
    }
}
