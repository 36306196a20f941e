package com.beltetix.quyouchat.bean.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder of a {@link RecyclerViewMainAdapter} list; a click on the item is reported to the
 * factory, when there is one.
 */
public abstract class BetterViewHolder extends RecyclerView.ViewHolder {

    protected final ListTypeFactory typeFactory;

    public BetterViewHolder(View itemView, ListTypeFactory typeFactory) {
        super(itemView);
        this.typeFactory = typeFactory;
    }

    public abstract void bindItem(Visitable visitable, int position);
}
