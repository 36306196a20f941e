package com.valnezo.store.remote.model;

/**
 * A sent sticker as the usage report lists it: package, emoji id, its code/text and image.
 */
public class StickerMessage {
    private String packageId;
    private String emojiId;
    private String content;
    private String imageUrl;

    public String getPackageId() { return packageId; }
    public void setPackageId(String packageId) { this.packageId = packageId; }
    public String getEmojiId() { return emojiId; }
    public void setEmojiId(String emojiId) { this.emojiId = emojiId; }
    /** The sticker's code, reported as its text. */
    public String getEmojiText() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
}
