/*
 * A video view that sizes itself from the prepared player's video size and a chosen scale type,
 * and sends touches to an optional gesture detector first. setScaleType only stores the choice;
 * the size changes at the next measure, which refresh() requests. onMeasure records the type it
 * used, so currentScaleType can lag getScaleType until layout runs. The player is read through the
 * weak holder on every call, so scaling follows whichever player the holder points to now.
 */
package jp.co.ixnerex.toaster.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MotionEvent;

import jp.co.ixnerex.drm.android.player.VideoPlayerView;
import jp.co.ixnerex.toaster.video.scale.ControllableView;
import jp.co.ixnerex.toaster.video.scale.NonNullFilter;
import jp.co.ixnerex.toaster.video.scale.MenuScaleBinder;
import jp.co.ixnerex.toaster.video.scale.ScaleCalculator;
import jp.co.ixnerex.toaster.video.scale.ScaleTypeUpdater;
import jp.co.ixnerex.toaster.video.scale.ScaleTypes;

import scala.ad;
import scala.af;
import scala.ap;
import scala.aw;
import scala.ax;
import scala.collection.immutable.u;
import scala.e.x;

/**
 * The video view of VideoPlayerActivity. It sizes the video by its scale type, from the size of
 * the prepared player in the holder.
 */
public final
class PlayerViewController extends VideoPlayerView implements ControllableView {

    /**
     * Read afresh on every call and never cached, so a newly prepared player is picked up without
     * rebuilding the view.
     */
    private final WeakPlayerHolder<MediaPlayer> playerHolder;
    private ScaleType scaleType = InsideScale.MODULE$;
    /** The type of the last measure. */
    private ScaleType measuredScaleType = InsideScale.MODULE$;
    /**
     * Null until setGestureListener is called; until then every touch goes straight to the base
     * view.
     */
    private GestureDetector gestureDetector;

    public PlayerViewController(Context context, WeakPlayerHolder<MediaPlayer> playerHolder) {
        super(context);
        this.playerHolder = playerHolder;
    }

    /**
     * Each call builds a new detector, so only the latest listener gets events.
     */
    @Override
    public void setGestureListener(GestureDetector.SimpleOnGestureListener listener) {
        gestureDetector = new GestureDetector(getContext(), listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A gesture the detector consumes stops here; anything else gets the base view's default
        // handling.
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Defined for the scale menu item ids; applying one sets its scale type.
     */
    @Override
    public ad<Object, x> scaleTypeChanges() {
        // Builds a fresh scale map from this view on each call, and pairs its lookup with a
        // ScaleTypeUpdater bound to this view.
        return af.a(new ScaleTypeLookup(ScaleTypes.buildScaleMap(this)), new ScaleTypeUpdater(this));
    }

    @Override
    public void bindMenu(Menu menu) {
        // Rebuilds the scale map and passes it through NonNullFilter to a MenuScaleBinder, which
        // is given the menu and the scale type chosen at this moment.
        ScaleTypes.buildScaleMap(this).h(new NonNullFilter()).a(new MenuScaleBinder(this, getScaleType(), menu));
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * False before the first prepare and once the player is collected.
     */
    @Override
    public boolean isScalable() {
        return playerHolder.get() != null;
    }

    @Override
    public void refresh() {
        requestLayout();
    }

    @Override
    public ScaleType getScaleType() {
        return scaleType;
    }

    @Override
    public ScaleType currentScaleType() {
        return measuredScaleType;
    }

    /**
     * (0, 0) while no player is prepared, which makes the calculator use the view size.
     */
    @Override
    public aw<Object, Object> getImageSize() {
        MediaPlayer player = playerHolder.get();
        return player == null ? new ax(0, 0) : new ax(player.getVideoWidth(), player.getVideoHeight());
    }

    @Override
    public void setSize(int width, int height) {
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        aw<Object, Object> image = getImageSize();
        // Recorded before computing, so currentScaleType reports the type this measure used even
        // if setScaleType is called again before the next layout.
        measuredScaleType = scaleType;
        // getDefaultSize(0, spec) gives the spec size for AT_MOST and EXACTLY and 0 for
        // UNSPECIFIED.
        aw<Object, Object> size = ScaleCalculator.calculate(image.g(), image.i(),
                getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec), scaleType);
        // onMeasure must end by setting the measured dimension, which setSize does.
        setSize(size.g(), size.i());
    }

    /**
     * The scale map as a partial function of the menu item id.
     */
    static final class ScaleTypeLookup extends scala.e.s implements ap {
        private final u scaleMap;

        ScaleTypeLookup(u scaleMap) {
            this.scaleMap = scaleMap;
        }

        @Override
        public boolean isDefinedAt(Object itemId) {
            return scaleMap.e(itemId).f();
        }

        @Override
        public Object apply(Object itemId) {
            return scaleMap.apply(itemId);
        }
    }
}
