package com.valnezo.store.ui;

import android.view.View;

/**
 * Tapping a collected item's tile toggles its selection mark (for removing or moving it).
 */
class ItemClickListener implements View.OnClickListener {
    final StoreItemView owner;

    ItemClickListener(StoreItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.selected = !owner.selected;
        owner.invalidate();
    }
}
