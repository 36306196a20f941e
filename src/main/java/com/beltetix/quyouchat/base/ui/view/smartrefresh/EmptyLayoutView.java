/*
 * A vertical LinearLayout with an ImageView above a TextView, both hidden until they get content.
 * setEmptyConfig and bind fill the pair from an EmptyLayoutConfig, and setIcon and setMessage can
 * also be called on their own. Each view is shown only when it has something to show.
 */
package com.beltetix.quyouchat.base.ui.view.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The empty / error page of a list: an icon above a message, centred.
 */
public class EmptyLayoutView extends LinearLayout {

    private final ImageView iconView;
    private final TextView messageView;

    public EmptyLayoutView(Context context) {
        this(context, null);
    }

    public EmptyLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        // Starts hidden so an unconfigured page shows nothing until setIcon gives it a drawable.
        iconView.setVisibility(GONE);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(GONE);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEmptyConfig(EmptyLayoutConfig config) {
        // A null config clears both the icon and the message, which hides both views.
        if (config == null) {
            setIcon(0);
            setMessage(null);
            return;
        }
        setIcon(config.getEmptyIcon());
        setMessage(config.getEmptyMessage());
    }

    /**
     * Same as setEmptyConfig. EmptyConfig maps emptyIcon and emptyText onto the two getters that
     * method reads.
     */
    public void bind(EmptyConfig config) {
        setEmptyConfig(config);
    }

    public void setIcon(int drawableId) {
        // A drawableId of 0 means no drawable. The image is cleared and the view collapses instead
        // of keeping an old icon.
        if (drawableId == 0) {
            iconView.setImageDrawable(null);
            iconView.setVisibility(GONE);
        } else {
            iconView.setImageResource(drawableId);
            iconView.setVisibility(VISIBLE);
        }
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        // Null or empty text collapses the TextView so it takes no space under the icon.
        messageView.setVisibility(message == null || message.length() == 0 ? GONE : VISIBLE);
    }

    public TextView getMessageView() {
        return messageView;
    }
}
