/*
 * Adds seek thumbnails to an Android MediaController. SeekBarListener handles user drags: it
 * converts bar progress to a playback time, updates the time text, and starts the thumbnail path
 * through ProgressThumbnailHandler. Start and stop events show or hide the ThumbnailBar and go on
 * to the controller's own listener, which MediaControllerBinding reads by reflection.
 * ThumbnailThrottle is static shared state that limits decodes. ThumbnailSource owns one
 * MediaMetadataRetriever per video, and DelayedResource creates that retriever lazily and releases
 * it on the main thread after ten idle seconds.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.SeekBar;

import java.lang.ref.WeakReference;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toolbox.log.Logger;
import jp.co.ixnerex.toolbox.sync.UsageCounter;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.RunnableConverter;
import jp.co.ixnerex.toolbox.reflect.ObjectReflector;
import jp.co.ixnerex.toolbox.view.ViewFinder;
import jp.co.ixnerex.toolbox.ui.view.ViewUtils;

import scala.aa;
import scala.ab;
import scala.ah;
import scala.ap;
import scala.aq;
import scala.collection.bk;
import scala.collection.c.bj;
import scala.e.x;

public final class ThumbnailWidget
{
    /**
     * Single shared instance whose fields are used by ImageTagUpdater, ThumbnailDecodeTask,
     * BitmapDisplayHandler and SeekBarListener. adjustInFlight is its one synchronized method.
     */
    public static final class ThumbnailThrottle
    {
        /**
         * Set by the constructor, which the static initializer runs once; constructing another
         * instance would replace it.
         */
        public static ThumbnailThrottle INSTANCE = null;

        /**
         * Latest seek position, set by ImageTagUpdater on each seek and reset to its initial value
         * in onStopTrackingTouch. BitmapDisplayHandler reads it to fit finished decodes.
         */
        ab<Object> pendingBitmap;
        /**
         * Starts at construction time, so the 250 ms gap for the first seek is measured from class
         * initialization.
         */
        long lastLoadTime;
        /**
         * Because it starts at 0, a first seek within 3 seconds of the start, such as 2000 ms,
         * loads no thumbnail.
         */
        int lastLoadPosition;
        /**
         * Raised before each decode starts and lowered when doInBackground1 ends. ImageTagUpdater
         * starts a new decode only while it is at most 1.
         */
        int inFlightCount;

        static {
            new ThumbnailThrottle();
        }

        public ThumbnailThrottle() {
            INSTANCE = this;
            pendingBitmap = (ab<Object>) (ab) aa.MODULE$;
            lastLoadTime = System.currentTimeMillis();
            lastLoadPosition = 0;
            inFlightCount = 0;
        }

        /**
         * Synchronized because the decrement runs inside doInBackground1 while ImageTagUpdater
         * does the increment.
         */
        public final synchronized void adjustInFlight(int n) {
            inFlightCount += n;
        }

        /**
         * Pairs a frame time in milliseconds with a weak reference to the ImageView, so a pending
         * decode does not keep the view alive.
         */
        public static final class ThumbnailRequest {
            public final int frameTime;
            public final WeakReference<ImageView> targetView;

            public ThumbnailRequest(int time, WeakReference<ImageView> c) {
                frameTime = time;
                targetView = c;
            }
        }
    }

    // MediaController の内部データを読み書きするパターン
    public static final class MediaControllerBinding extends ObjectReflector<MediaController>
    {
        /**
         * Reflective accessor for MediaController's private mSeekListener, the listener that
         * start, final progress and stop events are relayed to.
         */
        final ObjectReflector<MediaController>.FieldAccessor<SeekBar.OnSeekBarChangeListener> seekListenerRef;
        /**
         * The player behind the controller; its duration converts bar progress into a time.
         */
        final ObjectReflector<MediaController>.FieldAccessor<MediaController.MediaPlayerControl> playerRef;
        /**
         * MediaController's stringForTime method, so the seek label is formatted the same way as
         * the controller's own time text.
         */
        final ObjectReflector<MediaController>.SingleArgMethodAccessor<Object, String> timeFormatter;

        public MediaControllerBinding(MediaController controller) {
            super(controller, controllerTag());
            seekListenerRef = field("mSeekListener", scala.d.l.a(SeekBar.OnSeekBarChangeListener.class));
            playerRef = field("mPlayer", scala.d.l.a(MediaController.MediaPlayerControl.class));
            scala.d.a_2 anyTag = scala.d.l.MODULE$.d;
            scala.d.i stringTag = scala.d.l.a(String.class);
            timeFormatter = new SingleArgMethodAccessor<>("stringForTime", anyTag, stringTag);
        }

        // スーパークラスの初期化前に ComponentLookup を呼び出す
        private static scala.d.i<MediaController> controllerTag() {
            scala.d.i<MediaController> tag = scala.d.l.a(MediaController.class);
            ComponentLookup.lookup();
            return tag;
        }
    }

    /**
     * Per-video bundle of the data URI, the user agent and a lazily created
     * MediaMetadataRetriever. SourceLoader creates it, and pendingSource keeps it across seeks.
     */
    public static final class ThumbnailSource
    {
        public final Uri dataUri;
        public final String userAgent;
        final Logger logger;
        final DelayedResource<MediaMetadataRetriever> retrieverCache;

        public ThumbnailSource(Uri uri, String theUserAgent) {
            this.dataUri = uri;
            this.userAgent = theUserAgent;
            // Logger tagged NailRetriever and bound to this source. FrameLogger,
            // SetDataSourceLogger, ThumbnailDecodeTask and the releaser all write to it.
            this.logger = Logger.of("NailRetriever", this);

            // Releases a retriever and logs that it did. It serves as the DelayedResource consumer
            // on expiry, and RetrieverCreator also uses it when setDataSource fails.
            final class RetrieverReleaser extends scala.e.f implements ap {
                @Override
                public final Object apply(Object o) {
                    try {
                        MediaMetadataRetriever retriever = (MediaMetadataRetriever) o;
                        ThumbnailSource source = ThumbnailSource.this;
                        retriever.release();
                        source.logger.debug("called MediaMetadataRetriever#release()");
                        return x.a;
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                /**
                 * Rethrows any Throwable unchanged without declaring it, because the unchecked
                 * cast to T lets checked exceptions pass out of apply.
                 */
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }
            // Creates a retriever and sets its data source. DelayedResource reaches it through
            // factory, by way of ResourceFetcher.
            final class RetrieverCreator extends scala.e.a_2 implements ap {
                @Override
                public final Object apply() {
                    ThumbnailSource source = ThumbnailSource.this;
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        HappyWidgetUtils.timed(new SetDataSourceLogger(source), "setDataSource", new RetrieverDataSourceSetter(source, retriever));
                    } catch (Throwable thrown) {
                        new RetrieverReleaser().apply(retriever);
                        throw thrown;
                    }
                    return retriever;
                }
            }
            // The releaser becomes the consumer and the creator the factory; both capture this
            // source.
            retrieverCache = new DelayedResource<>(new RetrieverReleaser(), new RetrieverCreator());
        }
    }

    // 最後に使われてから delaySeconds 秒使われなければ、メインスレッドで値を解放する
    public static final class DelayedResource<A>
    {
        /**
         * Fixed at 10, so the retriever is released ten seconds after the last useValue call
         * returns.
         */
        private final int delaySeconds;
        public final scala.l<A, x> consumer;
        public final scala.f_2<A> factory;
        /**
         * Tracks callers inside useValue through enter and leave. The expiry task does nothing
         * while isActive() is true.
         */
        final UsageCounter active;
        /**
         * The value kept between useValue calls. The expiry task sets it back to its initial value
         * before passing the old one to consumer.
         */
        ab<A> current;
        /**
         * Bound to the main looper, so expiry and release run on the main thread whatever thread
         * useValue ran on.
         */
        private final Handler handler;
        private final Runnable expiresOnDelayedTask;

        public DelayedResource(scala.l<A, x> r, scala.f_2<A> f_) {
            delaySeconds = 10;
            this.consumer = r;
            this.factory = f_;
            active = new UsageCounter();
            current = (ab<A>) (ab) aa.MODULE$;
            handler = new Handler(Looper.getMainLooper());

            final class ExpiryRunnable extends scala.e.d implements ap {
                @Override
                public final Object apply() {
                    apply$mcV$sp();
                    return x.a;
                }

                @Override
                public final void apply$mcV$sp() {
                    // If a caller is inside useValue when the timer fires, nothing is released;
                    // that caller's finally block posts a fresh timer.
                    if (!DelayedResource.this.active.isActive()) {
                        ab<A> expired = DelayedResource.this.current;
                        // The field is swapped before consumer runs, so a later useValue builds a
                        // new retriever instead of reusing the released one.
                        DelayedResource.this.current = (ab<A>) (ab) aa.MODULE$;
                        expired.g(DelayedResource.this.consumer);
                    }
                }
            }
            expiresOnDelayedTask = RunnableConverter.toRunnable(new ExpiryRunnable());
        }

        /**
         * Passes function the value obtained from current and a ResourceFetcher, and keeps that
         * value in current for later calls.
         */
        public final <B> B useValue(scala.l<A, B> function) {
            active.enter();
            try {
                current = current.b(new ResourceFetcher(this));
                return function.apply(current.e());
            } finally {
                // In finally so the timer is re-armed even when function throws. Removing the old
                // callback first leaves one pending expiry: grabs at 0 s and 4 s release at 14 s,
                // not at 10 s.
                active.leave();
                handler.removeCallbacks(expiresOnDelayedTask);
                handler.postDelayed(expiresOnDelayedTask, delaySeconds * 1000L);
            }
        }
    }

    /**
     * Seek bar listener that draws thumbnails during user drags. It forwards start, stop and the
     * final progress to the MediaController's original listener.
     */
    public static final class SeekBarListener implements SeekBar.OnSeekBarChangeListener
    {
        final MediaControllerBinding binding;
        public final ThumbnailBar thumbnailBar;
        /**
         * Progress of the latest user change; it is replayed to the original listener on stop and
         * then reset.
         */
        ab<Object> pendingProgress;
        /**
         * The ThumbnailSource that SourceLoader builds on first use and keeps for later seeks.
         */
        ab<ThumbnailSource> pendingSource;

        public SeekBarListener(MediaControllerBinding mc, ThumbnailBar tb) {
            this.binding = mc;
            this.thumbnailBar = tb;
            pendingProgress = (ab<Object>) (ab) aa.MODULE$;
            pendingSource = (ab<ThumbnailSource>) (ab) aa.MODULE$;
        }

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                // Only stored during the drag, not forwarded; SeekStopNotifier delivers it when
                // tracking stops.
                pendingProgress = new aq<>(progress);

                // シーク位置を再生時間に換算し、時刻表示とサムネイルを更新する
                final class PlayerSeekHandler extends scala.e.f implements ap {
                    private final SeekBar bar;
                    private final int barProgress;

                    public PlayerSeekHandler(SeekBar b, int p) {
                        bar = b;
                        barProgress = p;
                    }

                    @Override
                    public final Object apply(Object o) {
                        try {
                            MediaController.MediaPlayerControl player = (MediaController.MediaPlayerControl) o;
                            SeekBarListener listener = SeekBarListener.this;
                            // Multiplying as long avoids int overflow. Duration 7,200,000 ms,
                            // progress 500 and max 1000 give 3,600,000 ms, while 7,200,000 × 500
                            // would exceed Integer.MAX_VALUE.
                            int pos = (int) ((long) player.getDuration() * barProgress / bar.getMax());
                            ThumbnailBar thumbnails = listener.thumbnailBar;
                            ObjectReflector<MediaController>.SingleArgMethodAccessor<Object, String> formatter = listener.binding.timeFormatter;
                            Object[] args = new Object[1];
                            args[0] = ah.a(pos);
                            bk wrappedArgs = ah.a(args);
                            // Calls stringForTime reflectively on the controller with pos, so the
                            // label matches the controller's own time display.
                            String text = (String) formatter.method.invoke(listener.binding.target, (Object[]) wrappedArgs.toArray(scala.d.f.MODULE$.j));
                            thumbnails.findBarView().g(new ThumbnailTextUpdater(text));
                            // Chains the bar lookup, the ImageView lookup and
                            // ProgressThumbnailHandler, which continues to the throttle and the
                            // decode task.
                            listener.thumbnailBar.findBarView().b(new ThumbnailImageLookup()).g(new ProgressThumbnailHandler(listener, pos));
                            return x.a;
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                    }

                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                }
                // mPlayer is read reflectively on every change, so a player attached after
                // construction is still picked up.
                binding.playerRef.asOption().g(new PlayerSeekHandler(seekBar, progress));
            }
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
            // Relays the start to the original listener, then shows the bar, which inflates it on
            // the first drag.
            binding.seekListenerRef.asOption().g(new SeekStartNotifier(seekBar));
            thumbnailBar.showBar(true);
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
            // Resets pendingBitmap to the throttle's starting value before hiding the bar, so
            // decodes finishing after the drag are not matched to this drag's position.
            ThumbnailThrottle.INSTANCE.pendingBitmap = (ab<Object>) (ab) aa.MODULE$;
            thumbnailBar.showBar(false);
            // Passes this listener so SeekStopNotifier can replay and reset pendingProgress.
            binding.seekListenerRef.asOption().g(new SeekStopNotifier(this, seekBar));
        }
    }

    /**
     * Finds, shows and hides the thumbnail bar inside the host panel's parent view.
     */
    public static final class ThumbnailBar {
        final MediaControllerPanel host;

        public ThumbnailBar(MediaControllerPanel p) {
            host = p;
        }

        public static void applyVisibility(View view, boolean isVisible) {
            view.setVisibility(ViewUtils.visibilityOf(isVisible));
        }

        /**
         * Looks the bar up by id on each call instead of caching it, because it does not exist
         * until the stub is inflated.
         */
        public final ab<ViewGroup> findBarView() {
            ViewFinder finder = ViewUtils.finderOf(host.parent);
            return finder.findViewById(ResourceIds.id.thumbnailBar, scala.d.l.a(ViewGroup.class));
        }

        /**
         * Showing inflates thumbnailBarStub when findBarView finds no bar; hiding uses findBarView
         * alone, so it never inflates the stub.
         */
        public final void showBar(boolean isVisible) {
            Logger.of("HappyThumbnail", host)
                    .info(new bj().f("showBar: ").f(Boolean.valueOf(isVisible)).toString());
            ab bar;
            scala.e.f<View, x> visibilityApplier;
            if (isVisible) {
                // バーがまだ無ければ ViewStub を展開する
                final class StubInflation extends scala.e.a_2 implements ap {
                    @Override
                    public final Object apply() {
                        ViewFinder finder = ViewUtils.finderOf(ThumbnailBar.this.host.parent);
                        return finder.findViewById(ResourceIds.id.thumbnailBarStub, scala.d.l.a(ViewStub.class)).a(new StubInflater());
                    }
                }
                bar = findBarView().b(new StubInflation());
                final class ShowVisibility extends scala.e.f implements ap {
                    private final boolean visible;

                    public ShowVisibility(boolean v) {
                        visible = v;
                    }

                    @Override
                    public final Object apply(Object o) {
                        ThumbnailBar.applyVisibility((View) o, visible);
                        return x.a;
                    }
                }
                visibilityApplier = new ShowVisibility(isVisible);
            } else {
                bar = findBarView();
                final class HideVisibility extends scala.e.f implements ap {
                    private final boolean visible;

                    public HideVisibility(boolean v) {
                        visible = v;
                    }

                    @Override
                    public final Object apply(Object o) {
                        ThumbnailBar.applyVisibility((View) o, visible);
                        return x.a;
                    }
                }
                visibilityApplier = new HideVisibility(isVisible);
            }
            bar.g(visibilityApplier);
        }
    }
}
