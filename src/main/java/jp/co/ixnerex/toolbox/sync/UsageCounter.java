package jp.co.ixnerex.toolbox.sync;

/**
 * Counts the users inside a section; it is active while any has entered and not left.
 */
public final class UsageCounter {
    private int count;

    public synchronized void enter() {
        count++;
    }

    public synchronized void leave() {
        count--;
    }

    public synchronized boolean isActive() {
        return count > 0;
    }
}
