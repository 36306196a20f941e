package com.beltetix.quyouchat.live.view;

import android.content.Context;
import android.util.AttributeSet;

import com.beltetix.quyouchat.base.ui.view.CustomCircleProgressBar;

/**
 * The round count-down ring (setMax / setProgress) of the timed image viewer: the app's circle
 * progress bar under the name its layouts use.
 */
public class RoundProgressBar extends CustomCircleProgressBar {

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
