package jp.co.ixnerex.toaster.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of video_happy_controller_holder that hosts the MediaController.
 */
public class PanelFrameLayout extends FrameLayout {
    public PanelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
