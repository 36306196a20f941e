/*
 * Holds what one share needs: int codes for target and content kind, a title, body text, a target
 * URL, an icon URL, an image and the sys flag, with plain getters and setters and no logic.
 */
package com.beltetix.quyouchat.bean;

import java.io.Serializable;

/**
 * What to share: type = target (1 WeChat friend, 2 moments/QQ zone ...), shareType 0 = image, else web page; sys 1 = system share.
 */
public class ShareBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
     * removing or retyping a field stops instances serialized before the change from being read
     * back.
     */
    private int type;
    private int shareType;
    private String shareTitle;
    private String shareContent;
    private String targetUrl;
    private String imageIconURL;
    private String img;
    /**
     * Unset ints read 0, so by the codes in the class comment an unset shareType counts as an
     * image share and an unset sys as not a system share.
     */
    private int sys;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getImageIconURL() {
        return imageIconURL;
    }

    public void setImageIconURL(String imageIconURL) {
        this.imageIconURL = imageIconURL;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getSys() {
        return sys;
    }

    public void setSys(int sys) {
        this.sys = sys;
    }
}
