package com.ixdetec.bqmmsdk.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The store page's banner as the header shows it: the featured packages.
 */
public class AdBannerInfoBean {
    private String guid;
    private List<EmojiPackage> emojiPackages = new ArrayList<>();

    public String getGuid() { return guid; }
    public void setGuid(String guid) { this.guid = guid; }
    public List<EmojiPackage> getEmojiPackages() { return emojiPackages; }
    public void setEmojiPackages(List<EmojiPackage> emojiPackages) { this.emojiPackages = emojiPackages; }
}
