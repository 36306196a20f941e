/*
 * Serializable holder for one emoji or sticker message body. Callers set and read it through the
 * plain accessors, and type decides which of the other fields matter.
 */
package com.beltetix.quyouchat.bqmm;

import java.io.Serializable;

/**
 * An emoji / sticker message body: type 1 = emoji text (contentArray is its JSON array), else a sticker image (imageId, size, animated).
 */
public class BQMMContent implements Serializable {
    /**
     * An int defaults to 0, so a body whose type was never set counts as a sticker, not emoji
     * text.
     */
    private int type;
    /**
     * Only meaningful when type is 1; kept here as unparsed text.
     */
    private String contentArray;
    private String pushContent;
    /**
     * Used when type is not 1; until set, imageId is null, width and height are 0, and animated is
     * false.
     */
    private String imageId;
    private int width;
    private int height;
    private boolean animated;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContentArray() {
        return contentArray;
    }

    public void setContentArray(String contentArray) {
        this.contentArray = contentArray;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isAnimated() {
        return animated;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }
}
