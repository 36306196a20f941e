package com.ixdetec.bqmmsdk.ui.error;

import android.view.View;

/**
 * A tap on the error icon counts as a tap on the error layout.
 */
class ErrorIconClickListener implements View.OnClickListener {
    final ErrorLayout owner;

    ErrorIconClickListener(ErrorLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onClick(v);
    }
}
