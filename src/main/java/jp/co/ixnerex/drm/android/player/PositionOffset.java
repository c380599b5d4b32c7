/*
 * Holds a position value that getValue can clamp at zero. The no-argument form is 0 with clamping
 * on.
 */
package jp.co.ixnerex.drm.android.player;

public final class PositionOffset {

	private final int base;
	final int value;
	public final boolean clamped;

	public PositionOffset() {
		this(0, true);
	}

	public PositionOffset(int value, boolean clamped) {
		this.base = 0;
		this.value = value;
		this.clamped = clamped;
	}

	public final int getValue() {
		// base is always 0, so clamping only turns negatives into 0: a value of -300 gives 0, and
		// 1200 gives 1200.
		if (clamped) {
			return value > base ? value - base : 0;
		}
		return value;
	}
}
