/*
 * Finds the DownloadFragment on an activity by tag, with FragmentSupplier as the way to make one.
 * create wraps the activity in a FragmentHelper, looks the fragment up under its simple class name
 * and passes a FragmentSupplier to the lookup result. When applied, the supplier builds a new
 * DownloadFragment and gives helper.withTransaction a FragmentCreator, which hands the transaction
 * that fragment under the same name.
 */
package jp.co.ixnerex.toaster.download;

import android.support.v4.a.n;
import android.support.v4.a.t;

import jp.co.ixnerex.toolbox.adapter.FragmentHelper;
import jp.co.ixnerex.toolbox.adapter.FragmentHelpers;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;

import scala.ap;
import scala.d.i;
import scala.d.l;

public final class DownloadFragmentFactory {

    private DownloadFragmentFactory() {
        // The static initializer calls this constructor once, and that call is what sets MODULE$.
        MODULE$ = this;
    }

    /**
     * アクティビティ上の {@link DownloadFragment} を取得し, 無ければ生成して追加する
     * @param activity 対象のアクティビティ
     * @return DownloadFragment のインスタンス
     */
    public static DownloadFragment create(final n activity) {
        // The simple class name is the tag for both the lookup and the new fragment, so a later
        // create finds the one registered here.
        final String fragmentName = DownloadFragment.class.getSimpleName();
        final FragmentHelper helper = FragmentHelpers.wrap(activity);
        final i tag = l.a(DownloadFragment.class);
        ComponentLookup.lookup();
        return (DownloadFragment) helper.findFragment(fragmentName, tag)
                .a(new FragmentSupplier(fragmentName, helper));
    }

    public static DownloadFragmentFactory MODULE$ = null;

    static {
        new DownloadFragmentFactory();
    }

    public static final class FragmentCreator extends scala.e.f<t, Object> implements ap {
        private final FragmentSupplier supplier;
        private final DownloadFragment fragment;

        public FragmentCreator(FragmentSupplier supplier, DownloadFragment fragment) {
            this.supplier = supplier;
            this.fragment = fragment;
        }

        @Override
        public final Object apply(t transaction) {
            return transaction.a(fragment, supplier.simpleName);
        }
    }

    public static final class FragmentSupplier extends scala.e.a_2<Object> implements ap {

        public final String simpleName;
        private final FragmentHelper helper;

        public FragmentSupplier(String simpleName, FragmentHelper helper) {
            this.simpleName = simpleName;
            this.helper     = helper;
        }

        @Override
        public final Object apply() {
            // Each apply builds a new fragment and hands it to helper.withTransaction together
            // with the tag.
            final DownloadFragment fragment = new DownloadFragment();
            helper.withTransaction(new FragmentCreator(this, fragment));
            return fragment;
        }
    }

}
