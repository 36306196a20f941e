package com.valnezo.store.emoji.item;

import com.valnezo.store.emoji.model.pack.PackageModel;

/**
 * What one tab of the keyboard's tab strip stands for: the recommend tab, the unicode emoji tab,
 * the collection tab, or a package.
 */
public class TabItem {
    public final boolean recommend;
    public final boolean unicodeEmoji;
    public final boolean collection;
    public final PackageModel pack;

    public TabItem(boolean recommend, boolean unicodeEmoji, boolean collection) {
        this.recommend = recommend;
        this.unicodeEmoji = unicodeEmoji;
        this.collection = collection;
        this.pack = null;
    }

    public TabItem(PackageModel pack) {
        this.recommend = false;
        this.unicodeEmoji = false;
        this.collection = false;
        this.pack = pack;
    }
}
