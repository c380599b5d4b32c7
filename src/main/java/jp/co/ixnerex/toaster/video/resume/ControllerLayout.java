package jp.co.ixnerex.toaster.video.resume;

/**
 * Where the side controller goes: hidden, left or right. The names are the values of the
 * controller layout list preference.
 */
public enum ControllerLayout {
	HIDDEN, LEFT, RIGHT;

	public boolean isHidden() {
		return this == HIDDEN;
	}

	public boolean isLeft() {
		return this == LEFT;
	}

	public boolean isSideEnabled() {
		return !isHidden();
	}
}
