/*
 * Carries a single Search entry under data, not a list, with an int uid, nickname and appface
 * strings, and three ints sex, level and isLive.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;

public class SearchResultResponse extends HttpBaseResponse {
    private Search data;

    public Search getData() {
        return data;
    }

    public void setData(Search data) {
        this.data = data;
    }

    public static class Search {
        /**
         * An int here, while beans such as RoomPKListResponse.RoomPKItem hold uid as a String;
         * moving between them needs String.valueOf or Integer.parseInt.
         */
        private int uid;
        private String nickname;
        private String appface;
        private int sex;
        private int level;
        /**
         * An int, not a boolean, so the getter is getIsLive rather than isLive; it reads 0 when
         * unset.
         */
        private int isLive;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAppface() {
            return appface;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getIsLive() {
            return isLive;
        }

        public void setIsLive(int isLive) {
            this.isLive = isLive;
        }
    }
}
