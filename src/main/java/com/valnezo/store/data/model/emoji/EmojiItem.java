/*
 * Builds one emoji of a package from either a package JSON emoticon or an SDK Emoji, and converts
 * it back to an SDK Emoji or into a keyboard grid cell. Both constructors fill the same fields and
 * finish by calling toItem. toItem wraps the fields in the collection's message shape,
 * {"emoji_type": "emoji", "emoji_data": {...}}, so the grid can show a package emoji the way it
 * shows a collected sticker. emojiCode and name always equal code.
 */
package com.valnezo.store.data.model.emoji;

import com.ixdetec.bqmmsdk.bean.Emoji;
import com.valnezo.store.emoji.model.collect.MessageContent;
import com.valnezo.store.ui.model.StoreItem;

import org.json.JSONObject;

/**
 * One emoji of a store package: its id, code (what a sticker message carries; the keyboard also
 * names it name), text label, image url and the package it belongs to.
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
    /** The emoji as a keyboard grid cell. */
    public final StoreItem item;

    /**
     * From an emoticon of the package JSON (the keys of store.emoji.model.Emoticon).
     */
    public EmojiItem(JSONObject json, String packageId) {
        this.emojiId = json.optString("guid", null);
        this.code = json.optString("emo_code", null);
        this.emojiCode = code;
        this.label = json.optString("emo_text", null);
        this.name = code;
        this.url = json.optString("main_image", null);
        this.thumbUrl = json.optString("thumbail", url);
        // A "package_id" in the JSON wins over the argument, which is used only when the key is
        // missing.
        this.packageId = json.optString("package_id", packageId);
        // Must stay last, because toItem reads the fields; called earlier, it would see them still
        // null.
        this.item = toItem();
    }

    public EmojiItem(Emoji emoji) {
        this.emojiId = emoji.getGuid();
        this.code = emoji.getEmoCode();
        this.emojiCode = code;
        this.label = emoji.getEmoText();
        this.name = code;
        // A local image or thumbnail path, when the SDK has one, is preferred over the remote url.
        this.url = emoji.getPathofImage() != null ? emoji.getPathofImage() : emoji.getMainImage();
        this.thumbUrl = emoji.getPathofThumb() != null ? emoji.getPathofThumb() : emoji.getThumbail();
        this.packageId = emoji.getPackageId();
        this.item = toItem();
    }

    private StoreItem toItem() {
        try {
            JSONObject data = new JSONObject();
            data.put("code", code);
            data.put("guid", emojiId);
            data.put("text", label);
            data.put("package_id", packageId);
            data.put("image", url);
            JSONObject message = new JSONObject();
            message.put("emoji_type", "emoji");
            message.put("emoji_data", data);
            return new StoreItem(false, new MessageContent(message));
        } catch (org.json.JSONException e) {
            // The item is then null, and StickerCell.bind shows a null item as an empty cell.
            return null;
        }
    }

    /**
     * url may hold a local path chosen in the Emoji constructor, and it comes back here as the
     * main image.
     */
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
