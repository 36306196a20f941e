package com.beltetix.quyouchat.pay.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A gift package's subtitle with the time left on its offer. countdown is in seconds and counts
 * from countdownGetTime (when the list arrived); at zero the listener hears the row's position.
 * A countdown of 0 or less shows the subtitle alone and never times out.
 */
public class PayTimeView extends TextView {

    public interface TimeoutListener {
        void onTimeout(int idx);
    }

    private String subtitle;
    private long endTime;
    private int position;
    private TimeoutListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public PayTimeView(Context context) {
        super(context);
    }

    public PayTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(String subtitle, long countdown, long countdownGetTime, int position, TimeoutListener listener) {
        removeCallbacks(tick);
        this.subtitle = subtitle;
        this.position = position;
        this.listener = listener;
        this.endTime = countdown > 0 ? countdownGetTime + countdown * 1000L : 0;
        update();
    }

    private void update() {
        String text = subtitle == null ? "" : subtitle;
        if (endTime <= 0) {
            setText(text);
            return;
        }
        long left = (endTime - System.currentTimeMillis()) / 1000L;
        if (left <= 0) {
            setText(text);
            if (listener != null) {
                listener.onTimeout(position);
            }
            return;
        }
        String time = String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60);
        setText(TextUtils.isEmpty(text) ? time : text + " " + time);
        postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
