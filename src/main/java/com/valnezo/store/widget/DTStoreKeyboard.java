package com.valnezo.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The emoji/sticker keyboard view the app puts under its input box (registered through
 * ValnezoStore.setKeyboard). Vertical: the pages above, the tab strip below.
 */
public class DTStoreKeyboard extends LinearLayout {
    private boolean inTransition;
    private boolean newBadgeVisible;

    public DTStoreKeyboard(Context context) {
        this(context, null);
    }

    public DTStoreKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isInTransition() {
        return inTransition;
    }

    public void setInTransition(boolean inTransition) {
        this.inTransition = inTransition;
    }

    public boolean isNewBadgeVisible() {
        return newBadgeVisible;
    }

    public void setNewBadgeVisible(boolean visible) {
        this.newBadgeVisible = visible;
    }
}
