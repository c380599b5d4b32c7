/*
 * Describes a region of a file that starts at a byte offset and should hold a given number of
 * bytes, and measures how much of that region is on disk. CacheProgressTracker keeps a progress
 * fraction that updateProgress recomputes from the file length, at most once per throttle window,
 * while holding the tracker's monitor. Both isComplete and getSpeed refresh progress before
 * reading it.
 */
package jp.co.ixnerex.drm.android;

import java.io.File;

public class CacheEntry {
    final File file;
    public final int offset;
    public final long size;

    public CacheEntry(File file, int offset, long size) {
        // size must be positive because progress divides by it; the assert only runs when
        // assertions are enabled.
        assert (0 < size);
        this.file = file;
        this.offset = offset;
        this.size = size;
    }

    public final static class CacheProgressTracker {
        public final CacheEntry entry;
        private long lastUpdateMillis;
        public double progress;

        public CacheProgressTracker(CacheEntry entry) {
            this.entry = entry;
        }

        /**
         * lastUpdateMillis starts at 0, so the first call always recomputes.
         */
        private void updateProgress() {
            synchronized (this) {
                final long now = System.currentTimeMillis();
                // Re-check at most once a second, and only every 15 seconds once complete.
                if (now - lastUpdateMillis < 1000) {
                    return;
                }
                if (now - lastUpdateMillis < 15000 && 1.0 <= progress) {
                    return;
                }
                lastUpdateMillis = now;
                double progression = 0.0;
                if (entry.file.isFile()) {
                    // remainder counts the bytes written past the offset.
                    final long remainder = entry.file.length() - entry.offset;
                    final long packetSize = 16;
                    // 確保済みのパケット数を利用できるサイズと比較し確認。
                    if (((entry.size + packetSize) & ~(packetSize - 1)) < remainder) {
                        throw new RuntimeException("Content length mis-match.");
                    }
                    // Clamped to 0..1, so remainder 50 of size 100 gives 0.5, and a missing file
                    // leaves progress at 0.
                    progression = Math.max(0.0, Math.min(remainder / (double)entry.size, 1.0));
                }
                progress = progression;
            }
        }

        public final boolean isComplete() {
            updateProgress();
            return 1.0 <= progress;
        }

        public final double getSpeed() {
            updateProgress();
            // Progress reduced by a margin that is largest halfway through, and by a size-dependent rate.
            final double coefficient = progress * 2 - 1;
            final double peak = 1 << 24;
            final double rate = Math.max(0.01, peak / (double)entry.size);  // min 1%
            final double vulnerability = 0.04;
            return Math.max(0.0, progress - vulnerability * (1.0 - coefficient * coefficient) - rate);
        }
    }
}
