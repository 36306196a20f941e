/*
 * Pairs a reusable icon view with its place on the tab strip. bind picks the icon for a TabItem,
 * attach and recycle add the view to the strip and take it off again, and the four setters store
 * bounds that applyLayout then applies. The attached flag keeps add and remove from running twice.
 */
package com.valnezo.store.emoji.tab;

import com.valnezo.store.emoji.item.TabItem;
import com.valnezo.store.emoji.view.EmojiTabStrip;
import com.valnezo.store.emoji.view.SelectableIconView;

/**
 * One visible tab of the tab strip: its icon view (a child of the strip while attached) and its
 * bounds along the strip. Cells are reused: recycle takes the icon off the strip.
 */
public class TabCell {
    private final EmojiTabStrip strip;
    public final SelectableIconView iconView;
    private boolean attached;
    private float left;
    private float right;
    private int top;
    private int bottom;

    public TabCell(EmojiTabStrip strip) {
        this.strip = strip;
        this.iconView = new SelectableIconView(strip.getContext());
    }

    public void bind(TabItem item) {
        // The flags are checked in this order, so the first one set wins; fixed tabs use asset
        // icons, a package uses its icon url, and an item with none of these keeps the icon
        // already shown.
        if (item.recommend) {
            iconView.setIcon(true, "dt_tab_recommend.png");
        } else if (item.unicodeEmoji) {
            iconView.setIcon(true, "dt_tab_emoji.png");
        } else if (item.collection) {
            iconView.setIcon(true, "dt_tab_collection.png");
        } else if (item.pack != null) {
            iconView.setIcon(false, item.pack.iconUrl);
        }
    }

    public boolean isAttached() {
        return attached;
    }

    public void attach() {
        // Android throws IllegalStateException when a view that already has a parent is added
        // again, which this guard avoids.
        if (!attached) {
            strip.addView(iconView);
            attached = true;
        }
    }

    public void recycle() {
        if (attached) {
            strip.removeView(iconView);
            attached = false;
        }
        // Selection is cleared even when not attached, so a reused cell always starts unselected.
        iconView.setSelected(false);
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void applyLayout() {
        // The horizontal bounds are floats rounded only here: left 10.4 and right 58.6 lay out
        // from 10 to 59.
        iconView.layout(Math.round(left), top, Math.round(right), bottom);
    }
}
