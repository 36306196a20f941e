package com.ixdetec.bqmmsdk.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of the store list as the list adapter shows it: its name and packages.
 */
public class PackageCategoryBean {
    private String guid;
    private String name;
    private List<EmojiPackage> emojiPackages = new ArrayList<>();

    public String getGuid() { return guid; }
    public void setGuid(String guid) { this.guid = guid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<EmojiPackage> getEmojiPackages() { return emojiPackages; }
    public void setEmojiPackages(List<EmojiPackage> emojiPackages) { this.emojiPackages = emojiPackages; }
}
