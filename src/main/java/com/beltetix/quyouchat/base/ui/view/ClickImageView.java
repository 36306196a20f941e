/*
 * Image view that fades to 70% opacity while a finger is down and forwards taps to a single
 * ClickListener.
 */
package com.beltetix.quyouchat.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image button that dims while pressed and reports a tap to its ClickListener.
 */
public class ClickImageView extends AppCompatImageView {

    public interface ClickListener {
        void onClick();
    }

    private ClickListener clickListener;

    public ClickImageView(Context context) {
        this(context, null);
    }

    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Clicks go through this internal listener; calling setOnClickListener from outside would
        // replace it and cut off the ClickListener.
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick();
            }
        });
    }

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(0.7f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setAlpha(1f);
                break;
            default:
                break;
        }
        // The touch is always passed on to the superclass, so the normal click detection still
        // fires the listener above.
        return super.onTouchEvent(event);
    }
}
