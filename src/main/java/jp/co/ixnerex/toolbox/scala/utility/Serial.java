package jp.co.ixnerex.toolbox.scala.utility;

/**
 * A counter; its owner reads and advances value.
 */
public final class Serial {
    public int value;

    public Serial(int value) {
        this.value = value;
    }
}
