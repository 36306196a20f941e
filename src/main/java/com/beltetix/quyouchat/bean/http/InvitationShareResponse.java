/*
 * Response wrapper for invitation sharing. data holds a QR code string, a share URL and a
 * ShareCfg, and the ShareCfg holds one ShareData for each share target, wechat and qq. Callers
 * walk getData(), getShareCfg(), then getWechat() or getQq(), and any level can be null.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.io.Serializable;

public class InvitationShareResponse extends HttpBaseResponse {
    private InvitationShare data;

    public InvitationShare getData() {
        return data;
    }

    public void setData(InvitationShare data) {
        this.data = data;
    }

    /**
     * Every nested type here implements Serializable, so the whole tree from InvitationShare down
     * serializes together. A new field must also be Serializable, or serialization fails.
     */
    public static class InvitationShare implements Serializable {
        private String qrcode;
        private String shareUrl;
        private ShareCfg shareCfg;

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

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
        /**
         * Each share target is a separate ShareData instance, and the two are not linked, so
         * setting one leaves the other unchanged.
         */
        private ShareData wechat;
        private ShareData qq;

        public ShareData getWechat() {
            return wechat;
        }

        public void setWechat(ShareData wechat) {
            this.wechat = wechat;
        }

        public ShareData getQq() {
            return qq;
        }

        public void setQq(ShareData qq) {
            this.qq = qq;
        }
    }

    /**
     * Holds four strings for the shared card plus an int sys whose meaning this code does not fix;
     * sys reads 0 when unset.
     */
    public static class ShareData implements Serializable {
        private String icon;
        private String title;
        private String content;
        private String img;
        private int sys;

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

        public int getSys() {
            return sys;
        }

        public void setSys(int sys) {
            this.sys = sys;
        }
    }
}
