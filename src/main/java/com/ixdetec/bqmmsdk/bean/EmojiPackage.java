package com.ixdetec.bqmmsdk.bean;

import java.util.List;

/**
 * A package as cached on the device: guid, name, icons, download state and its emojis.
 */
public class EmojiPackage {
    private String guid;
    private String name;
    private String chatIcon;
    private String pathofchatIcon;
    private String downstate;
    private List<Emoji> emojis;

    public String getGuid() { return guid; }
    public void setGuid(String guid) { this.guid = guid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getChatIcon() { return chatIcon; }
    public void setChatIcon(String chatIcon) { this.chatIcon = chatIcon; }
    public String getPathofchatIcon() { return pathofchatIcon; }
    public void setPathofchatIcon(String pathofchatIcon) { this.pathofchatIcon = pathofchatIcon; }
    public String getDownstate() { return downstate; }
    public void setDownstate(String downstate) { this.downstate = downstate; }
    public List<Emoji> getEmojis() { return emojis; }
    public void setEmojis(List<Emoji> emojis) { this.emojis = emojis; }
}
