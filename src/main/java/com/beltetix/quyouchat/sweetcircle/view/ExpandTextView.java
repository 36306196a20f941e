package com.beltetix.quyouchat.sweetcircle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A moment's text: folded to a few lines until tapped; each tap toggles folded/unfolded and tells
 * the listener, so the list can keep the state on the item.
 */
public class ExpandTextView extends TextView {

    public interface ExpandStatusListener {
        void onExpandStatusChanged(boolean newIsExpand);
    }

    private static final int FOLDED_LINES = 6;

    private boolean expand;
    private ExpandStatusListener expandStatusListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        setOnClickListener(v -> {
            setExpand(!expand);
            if (expandStatusListener != null) {
                expandStatusListener.onExpandStatusChanged(expand);
            }
        });
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
        setMaxLines(expand ? Integer.MAX_VALUE : FOLDED_LINES);
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        this.expandStatusListener = listener;
    }
}
