package jp.co.ixnerex.drm.android.player.util;

/**
 * The buffer percentage a player reports.
 */
public interface BufferProvider {

    int getPercentage();
}
