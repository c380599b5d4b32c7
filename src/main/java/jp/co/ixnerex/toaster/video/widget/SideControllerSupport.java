/*
 * Finds, hides and inflates the side controller for a MediaControllerPanel. SideControllerBinder
 * searches the holder for the side controller view; when HappyControllerInstaller passes a
 * SideControllerInflater, the stub in the holder's parent can be inflated instead.
 * hideSideController hides whatever view is found and always returns aa.MODULE$, which the
 * installer uses as the side view value.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.view.View;
import android.view.ViewStub;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.ui.res.ViewKey;
import jp.co.ixnerex.toolbox.view.ViewFinder;
import jp.co.ixnerex.toolbox.ui.view.ViewUtils;

import scala.aa;
import scala.ab;
import scala.ac;
import scala.ap;
import scala.e.x;

/**
 * サイドコントローラのサポート
 */
public final class SideControllerSupport {
    /**
     * サイドコントローラのバインダ
     */
    public static final class SideControllerBinder {
        /**
         * ホルダ
         */
        public final MediaControllerPanel holder;

        /**
         * コンストラクタ。
         * @param _holder ホルダ
         */
        public SideControllerBinder(final MediaControllerPanel _holder) {
            holder = _holder;
        }

        /**
         * サイドコントローラのビューを検索する。
         * @return ビュー
         */
        public ab<View> findSideControllerView() {
            // The search covers only the holder's own tree through findViewById, and the result is
            // wrapped by ac.a.
            return ac.a(
                    holder.findViewById(ResourceIds.id.sideController)
            );
        }

        /**
         * サイドコントローラを隠す。
         * @return 常に空
         */
        public aa hideSideController() {
            // Hides the view through SideControllerHider, then returns aa.MODULE$ whether or not a
            // view was found.
            findSideControllerView().g(new SideControllerHider());
            return aa.MODULE$;
        }

        /**
         * サイドコントローラのビューを隠す
         */
        public static final class SideControllerHider extends scala.e.f implements ap {
            /** {@inheritDoc} */
            @Override
            public Object apply(final Object _sv) {
                View view = (View) _sv;
                // visibilityOf(false) supplies the hidden visibility value for the view.
                view.setVisibility(ViewUtils.visibilityOf(false));
                return x.a;
            }
        }

        /**
         * サイドコントローラの ViewStub を探してインフレートする。
         */
        public static final class SideControllerInflater extends scala.e.a_2 implements ap {
            /** バインダ */
            private final SideControllerBinder binder;

            /**
             * コンストラクタ。
             * @param _binder バインダ
             */
            public SideControllerInflater(final SideControllerBinder _binder) {
                super();
                binder = _binder;
            }

            /** {@inheritDoc} */
            @Override
            public Object apply() {
                int stubId = ResourceIds.id.sideControllerStub;
                ComponentLookup.lookup();
                ViewKey key = ViewKey.Factory.of(stubId);
                // The stub is searched in holder.parent, not in the holder, because the installer
                // falls back to this only when findSideControllerView finds nothing in the holder.
                ViewFinder vf = ViewUtils.finderOf(binder.holder.parent);
                return vf.findViewByKey(key, scala.d.l.a(ViewStub.class)).a(new ViewStubInflater());
            }

            /**
             * ViewStub のインフレータ
             */
            public static final class ViewStubInflater extends scala.e.f implements ap {
                /** {@inheritDoc} */
                @Override
                public Object apply(final Object _stub) {
                    // ViewStub.inflate replaces the stub in its parent with the inflated layout
                    // and returns that view, so a stub can only be inflated once.
                    return ((ViewStub) _stub).inflate();
                }
            }
        }
    }
}
