package jp.co.ixnerex.drm.android.player.util;

import jp.co.ixnerex.drm.android.CacheEntry;

/**
 * Buffer percentages that do not come from the player.
 */
public final class BufferSource {

    private BufferSource() {
    }

    /**
     * How far a progressively cached entry can be played.
     */
    public static final class CachedBuffer implements BufferProvider {
        private final CacheEntry.CacheProgressTracker tracker;

        public CachedBuffer(CacheEntry.CacheProgressTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public int getPercentage() {
            return (int) (tracker.getSpeed() * 100);
        }
    }

    /**
     * A fixed percentage, for sources whose buffer is not known.
     */
    public static final class UnknownBuffer implements BufferProvider {
        private final byte percentage;

        public UnknownBuffer(byte percentage) {
            this.percentage = percentage;
        }

        @Override
        public int getPercentage() {
            return percentage;
        }
    }
}
