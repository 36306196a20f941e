/*
 * Reads one collected GIF from the "emoji_data" object of a collection item and keeps that object
 * so the item can be written back as it came. Keys that are absent give null or 0. The preview,
 * source and thumbnail urls fall back to the main url.
 */
package com.valnezo.store.emoji.model.content;

import com.valnezo.store.emoji.model.collect.MessageContent;

import org.json.JSONObject;

/**
 * A collected GIF: id, urls (image, preview, source, thumbnail), size, duration, frame count,
 * favourite flag, and the local paths once cached.
 */
public class GifContent implements MessageContent.Content {
    public final String gifId;
    public final String url;
    public final String previewUrl;
    public final String sourceUrl;
    public final String thumbnailUrl;
    public final int width;
    public final int height;
    public final long fileSize;
    public final String duration;
    public final int frames;
    public final String flag;
    public final String gifPath;
    public final String thumbPath;
    public final String imagePath;
    private final JSONObject json;

    public GifContent(JSONObject json) {
        this.json = json;
        // The id serves as both the code and the key, so collected GIFs are matched by it; a
        // missing "id" leaves both null.
        this.gifId = json.optString("id", null);
        this.url = json.optString("url", null);
        // These three each fall back to "url" when their own key is absent: {"url": "u"} gives "u"
        // for previewUrl, sourceUrl and thumbnailUrl.
        this.previewUrl = json.optString("preview_url", url);
        this.sourceUrl = json.optString("source_url", url);
        this.thumbnailUrl = json.optString("thumbnail_url", url);
        this.width = json.optInt("width", 0);
        this.height = json.optInt("height", 0);
        this.fileSize = json.optLong("file_size", 0);
        this.duration = json.optString("duration", null);
        this.frames = json.optInt("frames", 0);
        this.flag = json.optString("flag", null);
        this.gifPath = json.optString("gif_path", null);
        this.thumbPath = json.optString("thumb_path", null);
        this.imagePath = json.optString("image_path", null);
    }

    @Override
    public String getCode() {
        return gifId;
    }

    @Override
    public String getKey() {
        return gifId;
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
