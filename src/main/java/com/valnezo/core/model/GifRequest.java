/*
 * Mutable GifItem. Each setter writes its protected field directly, so a caller fills the object
 * step by step and passes it wherever a GifItem is expected. No setter checks its value; urls,
 * sizes and counts are stored as given.
 */
package com.valnezo.core.model;

import com.valnezo.core.gif.GifItem;

/**
 * A GifItem being filled in before it is reported as sent.
 */
public class GifRequest extends GifItem {
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public void setGifId(String gifId) { this.gifId = gifId; }
    public void setPreviewUrl(String previewUrl) { this.previewUrl = previewUrl; }
    public void setSourceUrl(String sourceUrl) { this.sourceUrl = sourceUrl; }
    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
    public void setWidth(int width) { this.width = width; }
    public void setHeight(int height) { this.height = height; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public void setDuration(String duration) { this.duration = duration; }
    public void setFrames(int frames) { this.frames = frames; }
    public void setFavorite(boolean favorite) { this.favorite = favorite; }
}
