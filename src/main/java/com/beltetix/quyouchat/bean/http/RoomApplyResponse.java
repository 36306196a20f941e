/*
 * Describes start-live eligibility in three layers: data is a RoomApplyData with a state, an int
 * high_px, a Banner and a RoomApplyCfg, and the cfg holds four ApplyItem slots, each with title
 * and intro strings plus two int flags. The three nested classes implement Serializable, so a
 * RoomApplyData can be passed whole through Java serialization, while the outer response class
 * does not declare that interface itself.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.Banner;
import com.mt.http.net.HttpBaseResponse;
import java.io.Serializable;

/**
 * Whether the user may start a live (state 1 = yes) and what is still missing.
 */
public class RoomApplyResponse extends HttpBaseResponse {
    /**
     * Null until set, and getData().getState() then throws; when data exists but state was never
     * set, state reads 0, not the 1 described above.
     */
    private RoomApplyData data;

    public RoomApplyData getData() {
        return data;
    }

    public void setData(RoomApplyData data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
     * removing or renaming a field stops older serialized copies from being read. The same holds
     * for RoomApplyCfg and ApplyItem.
     */
    public static class RoomApplyData implements Serializable {
        private int state;
        private int high_px;
        /**
         * Held by reference; serializing this object also serializes the Banner, and writing fails
         * with NotSerializableException if Banner does not implement Serializable.
         */
        private Banner banner;
        private RoomApplyCfg cfg;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getHigh_px() {
            return high_px;
        }

        public void setHigh_px(int high_px) {
            this.high_px = high_px;
        }

        public Banner getBanner() {
            return banner;
        }

        public void setBanner(Banner banner) {
            this.banner = banner;
        }

        public RoomApplyCfg getCfg() {
            return cfg;
        }

        public void setCfg(RoomApplyCfg cfg) {
            this.cfg = cfg;
        }
    }

    public static class RoomApplyCfg implements Serializable {
        /**
         * Each of the four slots is independent and stays null when never set, so code walking
         * them must null-check each one.
         */
        private ApplyItem realname;
        private ApplyItem realperson;
        private ApplyItem charm_level;
        private ApplyItem qq;

        public ApplyItem getRealname() {
            return realname;
        }

        public void setRealname(ApplyItem realname) {
            this.realname = realname;
        }

        public ApplyItem getRealperson() {
            return realperson;
        }

        public void setRealperson(ApplyItem realperson) {
            this.realperson = realperson;
        }

        public ApplyItem getCharm_level() {
            return charm_level;
        }

        public void setCharm_level(ApplyItem charm_level) {
            this.charm_level = charm_level;
        }

        public ApplyItem getQq() {
            return qq;
        }

        public void setQq(ApplyItem qq) {
            this.qq = qq;
        }
    }

    public static class ApplyItem implements Serializable {
        private String title_word;
        private String intro_word;
        private int status;
        /**
         * A separate int from status; both read 0 when unset.
         */
        private int realpersoncomplete;

        public String getTitle_word() {
            return title_word;
        }

        public void setTitle_word(String title_word) {
            this.title_word = title_word;
        }

        public String getIntro_word() {
            return intro_word;
        }

        public void setIntro_word(String intro_word) {
            this.intro_word = intro_word;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getRealpersoncomplete() {
            return realpersoncomplete;
        }

        public void setRealpersoncomplete(int realpersoncomplete) {
            this.realpersoncomplete = realpersoncomplete;
        }
    }
}
