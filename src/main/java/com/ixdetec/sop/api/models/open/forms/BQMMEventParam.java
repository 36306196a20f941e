/*
 * A plain holder of optional event fields with getters and setters; nothing here validates them.
 * Numbers start at -1 and strings at null, so a fresh instance has every field unset. A caller
 * sets only the fields its event uses.
 */
package com.ixdetec.sop.api.models.open.forms;

/**
 * Parameters of one usage event. EventHelper copies only the set ones: ints at -1, empty strings
 * and null objects count as unset.
 */
public class BQMMEventParam {
    /**
     * -1 marks the position as unset, so index 0 stays a real value.
     */
    private int index = -1;
    private String duration;
    private String emojiCode;
    private String emojiId;
    private String isNew;
    private String packageId;
    /**
     * Uses the same -1 unset marker as index; any other value, 0 included, counts as set.
     */
    private int promotion = -1;
    private String categoryId;
    private String unicodeString;
    private String keyword;
    private String gifId;
    /**
     * Unset at -1; a count of 0 is still a set value.
     */
    private int count = -1;
    private String sessionId;
    /**
     * A long, unlike the other numbers; -1 marks it unset.
     */
    private long playTime = -1;
    /**
     * An int rather than a boolean, so -1 can mean unset beside the set values.
     */
    private int fullscreen = -1;
    private String videoDetailUrl;
    private String url;
    private String type;

    public int getIndex() { return index; }
    /**
     * Passing -1 returns the field to unset, and the same holds for each numeric setter.
     */
    public void setIndex(int index) { this.index = index; }
    public String getDuration() { return duration; }
    /**
     * Kept as text; per the class rule, null or an empty string counts as unset.
     */
    public void setDuration(String duration) { this.duration = duration; }
    public String getEmojiCode() { return emojiCode; }
    public void setEmojiCode(String emojiCode) { this.emojiCode = emojiCode; }
    public String getEmojiId() { return emojiId; }
    public void setEmojiId(String emojiId) { this.emojiId = emojiId; }
    public String getIsNew() { return isNew; }
    public void setIsNew(String isNew) { this.isNew = isNew; }
    public String getPackageId() { return packageId; }
    public void setPackageId(String packageId) { this.packageId = packageId; }
    public int getPromotion() { return promotion; }
    public void setPromotion(int promotion) { this.promotion = promotion; }
    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getUnicodeString() { return unicodeString; }
    public void setUnicodeString(String unicodeString) { this.unicodeString = unicodeString; }
    public String getKeyword() { return keyword; }
    public void setKeyword(String keyword) { this.keyword = keyword; }
    public String getGifId() { return gifId; }
    public void setGifId(String gifId) { this.gifId = gifId; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public long getPlayTime() { return playTime; }
    public void setPlayTime(long playTime) { this.playTime = playTime; }
    public int getFullscreen() { return fullscreen; }
    public void setFullscreen(int fullscreen) { this.fullscreen = fullscreen; }
    public String getVideoDetailUrl() { return videoDetailUrl; }
    public void setVideoDetailUrl(String videoDetailUrl) { this.videoDetailUrl = videoDetailUrl; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
