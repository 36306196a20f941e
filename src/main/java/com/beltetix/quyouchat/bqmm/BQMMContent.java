package com.beltetix.quyouchat.bqmm;

/**
 * Body of a sticker/GIF chat message (attachment key "bqmm_content"): type 1 = sticker (the
 * sticker codes as a JSON array text in contentArray), type 2 = GIF (image url in contentArray,
 * with its id, size and animation flag), and the text shown in pushes and session lists.
 */
public class BQMMContent {
    private int type;
    private String contentArray;
    private String pushContent;
    private String imageId;
    private int width;
    private int height;
    private boolean animated;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getContentArray() { return contentArray; }
    public void setContentArray(String contentArray) { this.contentArray = contentArray; }
    public String getPushContent() { return pushContent; }
    public void setPushContent(String pushContent) { this.pushContent = pushContent; }
    public String getImageId() { return imageId; }
    public void setImageId(String imageId) { this.imageId = imageId; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public boolean isAnimated() { return animated; }
    public void setAnimated(boolean animated) { this.animated = animated; }
}
