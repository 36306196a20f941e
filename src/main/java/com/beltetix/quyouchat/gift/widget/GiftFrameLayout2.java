/*
 * Gift banner for the voice room that shows "sender → receiver" in the name line.
 */
package com.beltetix.quyouchat.gift.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * The voice room's gift banner: like GiftFrameLayout, naming the receiver after the sender.
 */
public class GiftFrameLayout2 extends GiftFrameLayout {
    public GiftFrameLayout2(Context context) {
        super(context);
    }

    public GiftFrameLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindNames(GiftFrameItem item) {
        // An empty or null receiver nickname falls back to the sender alone; otherwise A and B
        // show as "A → B".
        if (TextUtils.isEmpty(item.getToNickname())) {
            super.bindNames(item);
        } else {
            setNames(item.getNickname() + " → " + item.getToNickname());
        }
    }
}
