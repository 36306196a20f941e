/*
 * Carries a RoomShare under data that pairs a shareUrl string with a ShareCfg of four strings:
 * icon, title, content and img. Both nested classes implement Serializable, so a RoomShare
 * together with its ShareCfg can be written whole through Java serialization.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.io.Serializable;

public class RoomShareResponse extends HttpBaseResponse {
    private RoomShare data;

    public RoomShare getData() {
        return data;
    }

    public void setData(RoomShare data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared here or in ShareCfg, so the JVM computes one from the class
     * shape, and a field change stops older serialized copies from being read.
     */
    public static class RoomShare implements Serializable {
        private String shareUrl;
        /**
         * Held by reference; a null value still serializes, so readers must null-check it before
         * reading the four strings.
         */
        private ShareCfg shareCfg;

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public ShareCfg getShareCfg() {
            return shareCfg;
        }

        public void setShareCfg(ShareCfg shareCfg) {
            this.shareCfg = shareCfg;
        }
    }

    public static class ShareCfg implements Serializable {
        private String icon;
        private String title;
        private String content;
        private String img;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
