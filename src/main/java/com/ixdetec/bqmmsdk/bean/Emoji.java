package com.ixdetec.bqmmsdk.bean;

/**
 * One emoji of a package as cached on the device: code, text, package guid, image urls and the
 * local paths of the downloaded image and thumbnail.
 */
public class Emoji implements java.io.Serializable {
    private String guid;
    private String emoCode;
    private String emoText;
    private String packageId;
    private String mainImage;
    private String thumbail;
    private String pathofImage;
    private String pathofThumb;
    private boolean isEmoji;

    public String getGuid() { return guid; }
    public void setGuid(String guid) { this.guid = guid; }
    public String getEmoCode() { return emoCode; }
    public void setEmoCode(String emoCode) { this.emoCode = emoCode; }
    public String getEmoText() { return emoText; }
    public void setEmoText(String emoText) { this.emoText = emoText; }
    public String getPackageId() { return packageId; }
    public void setPackageId(String packageId) { this.packageId = packageId; }
    public String getMainImage() { return mainImage; }
    public void setMainImage(String mainImage) { this.mainImage = mainImage; }
    public String getThumbail() { return thumbail; }
    public void setThumbail(String thumbail) { this.thumbail = thumbail; }
    public String getPathofImage() { return pathofImage; }
    public void setPathofImage(String pathofImage) { this.pathofImage = pathofImage; }
    public String getPathofThumb() { return pathofThumb; }
    public void setPathofThumb(String pathofThumb) { this.pathofThumb = pathofThumb; }
    public boolean isEmoji() { return isEmoji; }
    public void setIsEmoji(boolean isEmoji) { this.isEmoji = isEmoji; }
}
