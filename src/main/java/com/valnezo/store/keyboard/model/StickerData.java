package com.valnezo.store.keyboard.model;

import android.text.SpannableString;

import com.valnezo.ads.space.AdSpace;
import com.valnezo.promotion.PromotionSlot;
import com.valnezo.store.data.model.emoji.EmojiItem;
import com.valnezo.store.emoji.model.pack.EmojiPackageEntry;
import com.valnezo.store.emoji.model.pack.PackageModel;
import com.valnezo.store.ui.model.ItemSource;
import com.valnezo.store.ui.model.PromotionData;

/**
 * One page of the keyboard. Exactly one kind of content is set: a recommended package (entry, or
 * pack to download), unicode emojis (texts / unicodeEmojis), the collection grid (source /
 * itemSource), a package's stickers (emojis / emojiItems), or a promotion.
 */
public class StickerData {

    /** The fixed sections of the keyboard, with the name used in reports. */
    public enum OpenInfo {
        RECOMMEND("recommend"),
        UNICODE_EMOJI("emoji"),
        COLLECTION("collection"),
        PACKAGE("package");

        public final String text;

        OpenInfo(String text) {
            this.text = text;
        }
    }

    /** Section index (-3 recommend, -2 unicode, -1 collection, 0.. a package) and page. */
    public int index;
    public AdSpace.SpaceKey key;
    public AdSpace.SpaceKey spaceKey;

    public EmojiPackageEntry entry;
    public PackageModel pack;
    public SpannableString[] texts;
    public SpannableString[] unicodeEmojis;
    public ItemSource source;
    public ItemSource itemSource;
    public EmojiItem[] emojis;
    public EmojiItem[] emojiItems;

    public PromotionData promotion;
    public PromotionSlot slot;
    public int slotIndex = -1;
    public OpenInfo openInfo;
    public int openIndex = -1;
}
