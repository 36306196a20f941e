package com.beltetix.quyouchat.sweetcircle.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The placeholder row of the moments list; it shows nothing of its own.
 */
public class EmptyHolder extends RecyclerView.ViewHolder {
    public EmptyHolder(View view) {
        super(view);
    }
}
