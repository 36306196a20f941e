package com.beltetix.quyouchat.sweetcircle.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The divider row between the read and unread parts of the moment-likes inbox.
 */
public class DividerHolder extends RecyclerView.ViewHolder {
    public DividerHolder(View view) {
        super(view);
    }
}
