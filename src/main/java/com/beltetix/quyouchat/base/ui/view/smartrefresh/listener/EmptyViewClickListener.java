package com.beltetix.quyouchat.base.ui.view.smartrefresh.listener;

import android.view.View;

/**
 * What a tap on the empty / error page of a list does, in place of the default retry.
 */
public class EmptyViewClickListener implements View.OnClickListener {

    private final View.OnClickListener listener;

    public EmptyViewClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
