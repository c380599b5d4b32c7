/*
 * Wraps HappyWidgetUtils.bindSeekBar for one thumbnail bar as a function object.
 * HappyControllerInstaller runs it through scala.g.a.e.a().b and hides the bar when the result is
 * a d_2.
 */
package jp.co.ixnerex.toaster.video.widget;

import scala.ap;
import scala.e.x;

/**
 * サムネイルインストールアクション
 */
public final class ThumbnailInstallAction extends scala.e.d implements ap {
    /**
     * バー
     */
    private final ThumbnailWidget.ThumbnailBar bar;

    /**
     * コンストラクタ。
     * @param _bar バー
     */
    public ThumbnailInstallAction(final ThumbnailWidget.ThumbnailBar _bar) {
        super();
        bar = _bar;
    }

    /** {@inheritDoc} */
    @Override
    public Object apply() {
        // Delegates to apply$mcV$sp and returns x.a, the result value the other actions in these
        // files return.
        apply$mcV$sp();
        return x.a;
    }

    /** {@inheritDoc} */
    @Override
    public void apply$mcV$sp() {
        HappyWidgetUtils.bindSeekBar(bar);
    }
}
