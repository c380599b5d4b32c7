package jp.co.ixnerex.toaster.video;

import java.lang.ref.WeakReference;

/**
 * Weak handle on the prepared player. VideoPlayerActivity replaces the reference on each prepare.
 */
public final
class WeakPlayerHolder<T> {

    public WeakReference<T> reference;

    public WeakPlayerHolder(WeakReference<T> reference) {
        this.reference = reference;
    }

    /** Null before the first prepare or once the player is collected. */
    public T get() {
        return reference.get();
    }
}
