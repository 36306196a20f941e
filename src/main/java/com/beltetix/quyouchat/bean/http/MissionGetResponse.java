/*
 * Response wrapper for a single user record in a nested object, read through getData(). The record
 * holds uid and sex as ints, a type code, strings for appface, content, tips, screenshot and
 * verfy_video, and an int timeout.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;

public class MissionGetResponse extends HttpBaseResponse {
    private MissionUserInfo data;

    public MissionUserInfo getData() {
        return data;
    }

    public void setData(MissionUserInfo data) {
        this.data = data;
    }

    /**
     * Unlike several nested types in this package, this class is not Serializable, so it cannot go
     * into Java serialization as it is.
     */
    public static class MissionUserInfo {
        private int uid;
        private int sex;
        /** 3 = voice call, 4 = video call. */
        private int type;
        private String appface;
        private String content;
        private String tips;
        private String screenshot;
        /**
         * The field keeps its spelling verfy_video, and its accessors mirror that spelling.
         */
        private String verfy_video;
        /**
         * timeout is a plain int with no unit fixed by this code; it reads 0 when unset.
         */
        private int timeout;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getType() {
            return type;
        }

        /**
         * Stores any int, not just the two listed type codes; no check is made here.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getAppface() {
            return appface;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getScreenshot() {
            return screenshot;
        }

        public void setScreenshot(String screenshot) {
            this.screenshot = screenshot;
        }

        public String getVerfy_video() {
            return verfy_video;
        }

        public void setVerfy_video(String verfy_video) {
            this.verfy_video = verfy_video;
        }

        public int getTimeout() {
            return timeout;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }
    }
}
