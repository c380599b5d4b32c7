/*
 * Provides a timing logger and the seek-bar binding that ThumbnailInstallAction runs. bindSeekBar
 * reads the controller's mProgress field by reflection, casts it to SeekBar, and chains
 * ProgressFetcher and PlayerFetcher through d. SeekBarInstaller is then applied through c and sets
 * a ThumbnailWidget.SeekBarListener built from the same binding and bar. Each function object
 * holds only its constructor arguments, so all three share the one MediaControllerBinding.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.widget.ProgressBar;
import android.widget.SeekBar;

import jp.co.ixnerex.toolbox.dialog.host.TypedOption;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;

import scala.ah;
import scala.ap;
import scala.collection.c.bj;
import scala.collection.immutable.an;
import scala.e.x;
import scala.f_2;

/**
 * ハッピーなウィジェットのユーティリティ
 */
public final class HappyWidgetUtils {
    /** 自身のシングルトンインスタンス */
    public static HappyWidgetUtils MODULE$ = null;

    /**
     * コンストラクタ。
     */
    private HappyWidgetUtils() {
        MODULE$ = this;
    }

    /** インスタンスを生成するための初期化子 */
    static {
        new HappyWidgetUtils();
    }

    /**
     * 処理にかかった時間をロギングする。
     * @param _logger ロガー
     * @param _label ラベル
     * @param _action アクション
     * @return アクション実行結果
     */
    // CHECKSTYLE:OFF
    public static <A, B> A timed(final scala.l<String, B> _logger,
            final String _label,
            final f_2<A> _action) {
        // CHECKSTYLE:ON
        _logger.apply(new bj().f(_label).f(" start-->>").toString());
        // The start time is taken after the start message is logged, so the time spent logging is
        // not counted.
        long start = System.currentTimeMillis();
        try {
            // The end message is logged in finally, so it appears even when the action throws, and
            // the exception still propagates.
            return _action.apply();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            // The milliseconds are turned into seconds for the three-decimal format; for example,
            // 1234 ms is logged as " <<--end: elapsed=1.234".
            double seconds = elapsed / (double) 1000;
            _logger.apply(
                    new bj().f(_label)
                    .f(
                            new an(ah.a(" <<--end: elapsed=%.3f")).format(
                                    ah.a(
                                            (Object) new Object[]{ Double.valueOf(seconds) }
                                    )
                            )
                    )
                    .toString()
            );
        }
    }

    /**
     * メディアコントローラのシークバーをバインドし、サムネイルバーと連携させる。
     * @param _bar サムネイルバー
     */
    public static void bindSeekBar(final ThumbnailWidget.ThumbnailBar _bar) {
        ThumbnailWidget.MediaControllerBinding binding =
                new ThumbnailWidget.MediaControllerBinding(_bar.host.controller);
        // mProgress is read through the binding's field method with ProgressBar as the expected
        // type and wrapped via DialogRegistry.of.
        TypedOption progress = DialogRegistry.of(
                binding.field("mProgress", scala.d.l.a(ProgressBar.class)).asOption()
        );
        scala.d.i seekBarTag = scala.d.l.a(SeekBar.class);
        ComponentLookup.lookup();
        // The two fetchers run in order before SeekBarInstaller, so the listener is set only after
        // both of them have been applied through d.
        progress.castTo(seekBarTag)
                .d(new ProgressFetcher(binding))
                .d(new PlayerFetcher(binding))
                .c(new SeekBarInstaller(_bar, binding));
    }

    /**
     * シークバーにリスナを設定する
     */
    public static final class SeekBarInstaller extends scala.e.f implements ap {
        private final ThumbnailWidget.ThumbnailBar bar;
        private final ThumbnailWidget.MediaControllerBinding binding;

        SeekBarInstaller(final ThumbnailWidget.ThumbnailBar _bar,
                final ThumbnailWidget.MediaControllerBinding _binding) {
            super();
            bar = _bar;
            binding = _binding;
        }

        @Override
        public Object apply(final Object _seekBar) {
            ((SeekBar) _seekBar).setOnSeekBarChangeListener(
                    new ThumbnailWidget.SeekBarListener(binding, bar));
            // The listener replaces any change listener already set on the seek bar, because
            // SeekBar holds only one.
            return x.a;
        }
    }

    /**
     * プレイヤーフェッチャ
     */
    public static final class PlayerFetcher extends scala.e.f implements ap {
        private final ThumbnailWidget.MediaControllerBinding binding;

        PlayerFetcher(final ThumbnailWidget.MediaControllerBinding _binding) {
            super();
            binding = _binding;
        }

        @Override
        public Object apply(final Object _a) {
            // Returns the result of calling f on the binding's playerRef option.
            return binding.playerRef.asOption().f();
        }
    }

    /**
     * シークリスナのフェッチャ
     */
    public static final class ProgressFetcher extends scala.e.f implements ap {
        private final ThumbnailWidget.MediaControllerBinding binding;

        ProgressFetcher(final ThumbnailWidget.MediaControllerBinding _binding) {
            super();
            binding = _binding;
        }

        @Override
        public Object apply(final Object _a) {
            // Returns the result of calling f on the binding's seekListenerRef option, not on the
            // progress bar.
            return binding.seekListenerRef.asOption().f();
        }
    }
}
