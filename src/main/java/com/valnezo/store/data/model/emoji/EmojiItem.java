package com.valnezo.store.data.model.emoji;

import com.ixdetec.bqmmsdk.bean.Emoji;

import org.json.JSONObject;

/**
 * One emoji of a store package: its id, code (what a sticker message carries), text label, name,
 * image url and the package it belongs to.
 */
public class EmojiItem {
    public final String emojiId;
    public final String code;
    public final String emojiCode;
    public final String label;
    public final String name;
    public final String url;
    public final String thumbUrl;
    public final String packageId;

    public EmojiItem(JSONObject json, String packageId) {
        this.emojiId = json.optString("guid", null);
        this.code = json.optString("code", null);
        this.emojiCode = code;
        this.label = json.optString("text", null);
        this.name = json.optString("name", label);
        this.url = json.optString("image", null);
        this.thumbUrl = json.optString("thumb", url);
        this.packageId = json.optString("package_id", packageId);
    }

    public EmojiItem(Emoji emoji) {
        this.emojiId = emoji.getGuid();
        this.code = emoji.getEmoCode();
        this.emojiCode = code;
        this.label = emoji.getEmoText();
        this.name = emoji.getEmoText();
        this.url = emoji.getPathofImage() != null ? emoji.getPathofImage() : emoji.getMainImage();
        this.thumbUrl = emoji.getPathofThumb() != null ? emoji.getPathofThumb() : emoji.getThumbail();
        this.packageId = emoji.getPackageId();
    }

    public Emoji toEmoji() {
        Emoji e = new Emoji();
        e.setGuid(emojiId);
        e.setEmoCode(code);
        e.setEmoText(label);
        e.setMainImage(url);
        e.setThumbail(thumbUrl);
        e.setPackageId(packageId);
        e.setIsEmoji(true);
        return e;
    }
}
