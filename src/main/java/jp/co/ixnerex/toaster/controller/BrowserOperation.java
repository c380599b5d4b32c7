/*
 * Declares the browser-control contracts and a pager-backed implementation of them. A loadUrl call
 * becomes a LoadUrlTask that runs against a WebMaster obtained from the mixin's fragment. The task
 * creates a new section, records the URL as that section's homepage, and hands the section to the
 * host's addItem. openNewsEntry takes the same path, using the entry's URL.
 */
package jp.co.ixnerex.toaster.controller;

import jp.co.ixnerex.toaster.news.ui.NewsEntryRef;
import jp.co.ixnerex.toaster.pager.PagerHost;

/**
 * ブラウザ制御機能.
 */
public final class BrowserOperation {
    /** ブラウザ制御保持インターフェイス.  */
    public static interface BrowserHolder {

        /**
         * ブラウザ制御インスタンスを取得する.
         * @return ブラウザ制御インスタンス
         */
        BrowserControls getBrowser();
    }

    /** ブラウザ制御インターフェイス.  */
    public static interface BrowserControls {

        /**
         * 指定URLを開く.
         * @param url URL
         */
        void loadUrl(String url);

        /**
         * ニュース一覧のエントリーを開く.
         * @param entryRef エントリー参照
         */
        void openNewsEntry(NewsEntryRef entryRef);
    }

    /**
     * ページャを持つフラグメント向けのMixinインターフェイス.
     */
    public interface PagerFragmentMixin extends PagerHost, BrowserHolder {

        /** ページャブラウザ制御オペレータ. */
        static final class PagerBrowserControls implements BrowserControls {
            /** Mixin. */
            private final PagerFragmentMixin mixin;

            /**
             * コンストラクタ.
             * @param mixin PagerFragment
             */
            public PagerBrowserControls(PagerFragmentMixin mixin) {
                // The mixin must also be an android.support.v4.a.i, because loadUrl casts it to
                // that type.
                this.mixin = mixin;
            }

            /**
             * PagerFragmentMixinを取得.
             * @return PagerFragmentMixin
             */
            public final PagerFragmentMixin jp$co$ixnerex$toaster$controller$BrowserOperation$PagerFragmentMixin$$anon$$$outer() {
                return mixin;
            }

            @Override
            public void loadUrl(final String url) {
                // The URL is captured in a LoadUrlTask and handed to g on the object that
                // fromObject returns for the fragment's m() value.
                jp.co.ixnerex.toaster.pager.WebMasterCompanion.fromObject(
                        ((android.support.v4.a.i) mixin).m())
                    .g(new LoadUrlTask(url));
            }

            /** ページを取得してのURLロードタスク. */
            final class LoadUrlTask extends scala.e.f implements scala.ap {

                /**
                 * Fixed at zero, so serialized tasks carry no version distinction.
                 */
                public static final long serialVersionUID = 0L;

                private final String target;

                public LoadUrlTask(String target) {
                    this.target = target;
                }

                public int apply(jp.co.ixnerex.toaster.pager.WebMaster master) {
                    jp.co.ixnerex.toolbox.adapter.Sections.Section newTab =
                            master.newCreator();
                    // The homepage is put into the map before addItem is called, so the section
                    // already maps to its URL by the time the host receives it.
                    master.homepages().put(newTab, target);
                    // Returns the int produced by addItem.
                    return jp$co$ixnerex$toaster$controller$BrowserOperation$PagerFragmentMixin$$anon$$$outer()
                            .getOperatorHost().addItem(newTab);
                }

                @Override
                public Object apply(Object v1) {
                    // The untyped entry point casts to WebMaster; an argument of any other type
                    // throws ClassCastException.
                    return apply((jp.co.ixnerex.toaster.pager.WebMaster) v1);
                }
            }

            @Override
            public void openNewsEntry(NewsEntryRef entry) {
                // Only the entry's URL is used, so opening a news entry behaves exactly like
                // loadUrl on that URL.
                loadUrl(entry.getUrl());
            }

        }
    }
}
