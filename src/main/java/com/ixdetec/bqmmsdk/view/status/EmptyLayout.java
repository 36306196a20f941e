/*
 * A centered spinner with the loading text from LocalizedStrings.current, visible from
 * construction until onLoadFinished sets it GONE.
 */
package com.ixdetec.bqmmsdk.view.status;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.resourceutil.LocalizedStrings;

/**
 * "Loading" state of a page: a spinner and text, hidden once the content has loaded.
 */
public class EmptyLayout extends LinearLayout {

    public EmptyLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xffffffff);
        addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(LocalizedStrings.current.loadingMessage);
        addView(text);
    }

    /**
     * Only hides it; to show it again the caller sets its visibility.
     */
    public void onLoadFinished() {
        setVisibility(GONE);
    }
}
