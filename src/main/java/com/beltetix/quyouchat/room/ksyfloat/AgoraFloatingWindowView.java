package com.beltetix.quyouchat.room.ksyfloat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The small window, added to the WindowManager, that keeps showing a live room's video after the
 * user left the room screen.
 */
public class AgoraFloatingWindowView extends FrameLayout {
    public AgoraFloatingWindowView(Context context) {
        super(context);
    }

    public AgoraFloatingWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
