/*
 * Read-only view of a sent GIF: it has only getters. The fields are protected so that the
 * GifRequest subclass in another package can fill them. Until they are set, fields hold null, zero
 * or false.
 */
package com.valnezo.core.gif;

/**
 * A GIF the user sends: ids, urls, size and media facts.
 */
public class GifItem {
    protected String sessionId;
    protected String gifId;
    protected String previewUrl;
    protected String sourceUrl;
    protected String thumbnailUrl;
    protected int width;
    protected int height;
    protected long fileSize;
    /**
     * Kept as text, not as a number, and returned exactly as stored.
     */
    protected String duration;
    protected int frames;
    protected boolean favorite;

    public String getSessionId() { return sessionId; }
    public String getGifId() { return gifId; }
    public String getPreviewUrl() { return previewUrl; }
    public String getSourceUrl() { return sourceUrl; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public long getFileSize() { return fileSize; }
    public String getDuration() { return duration; }
    public int getFrames() { return frames; }
    public boolean isFavorite() { return favorite; }
}
