package com.ixdetec.bqmmsdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A package as cached on the device: guid, names and texts, icons, author, download state and
 * progress, and its emojis.
 */
public class EmojiPackage implements Serializable {
    private String guid;
    private String name;
    private String chatIcon;
    private String pathofchatIcon;
    private String cover;
    private String description;
    private String intro;
    private String copyright;
    private String authorGUID;
    private String authorName;
    private String downstate;
    private float downloadpro;
    private List<Emoji> emojis;

    public String getGuid() { return guid; }
    public void setGuid(String guid) { this.guid = guid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getChatIcon() { return chatIcon; }
    public void setChatIcon(String chatIcon) { this.chatIcon = chatIcon; }
    public String getPathofchatIcon() { return pathofchatIcon; }
    public void setPathofchatIcon(String pathofchatIcon) { this.pathofchatIcon = pathofchatIcon; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getIntro() { return intro; }
    public void setIntro(String intro) { this.intro = intro; }
    public String getCopyright() { return copyright; }
    public void setCopyright(String copyright) { this.copyright = copyright; }
    public String getAuthorGUID() { return authorGUID; }
    public void setAuthorGUID(String authorGUID) { this.authorGUID = authorGUID; }
    public String getAuthorName() { return authorName; }
    public void setAuthorName(String authorName) { this.authorName = authorName; }
    public String getDownstate() { return downstate; }
    public void setDownstate(String downstate) { this.downstate = downstate; }
    public float getDownloadpro() { return downloadpro; }
    public void setDownloadpro(float downloadpro) { this.downloadpro = downloadpro; }
    public List<Emoji> getEmojis() { return emojis; }
    public void setEmojis(List<Emoji> emojis) { this.emojis = emojis; }
}
