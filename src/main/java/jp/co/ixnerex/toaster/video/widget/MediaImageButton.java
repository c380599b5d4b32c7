package jp.co.ixnerex.toaster.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Image button whose icon is chosen by iconResolver. MediaController sets the play and pause
 * icons through setImageResource, so the resolver replaces them.
 */
public class MediaImageButton extends ImageButton {

    public interface IconSelector {
        int iconFor(int id);
    }

    /** Null keeps the requested icon. */
    public IconSelector iconResolver;

    public MediaImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(iconResolver == null ? resId : iconResolver.iconFor(resId));
    }
}
