/*
 * A centered vertical stack of a grey message and a retry button, both texts read from
 * LocalizedStrings.current when constructed. It starts as GONE; the owning page shows it on
 * failure and attaches the retry click.
 */
package com.ixdetec.bqmmsdk.ui.error;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.resourceutil.LocalizedStrings;

/**
 * "Loading failed" state of a store page: a message and the retry button.
 */
public class FailedLoadLayout extends LinearLayout {
    public final TextView messageView;
    public final Button retryButton;

    public FailedLoadLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xffffffff);
        messageView = new TextView(context);
        messageView.setText(LocalizedStrings.current.networkErrorMessage);
        messageView.setTextColor(0xffbcbcbc);
        addView(messageView);
        retryButton = new Button(context);
        retryButton.setText(LocalizedStrings.current.reloadButtonText);
        addView(retryButton);
        // Stays hidden until a page makes it visible.
        setVisibility(GONE);
    }
}
