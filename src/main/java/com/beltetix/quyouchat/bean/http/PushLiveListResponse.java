/*
 * Response wrapper whose data is a list of PushLive rows. Each row is a user record with an int
 * uid, nickname and appface strings, and int level and status.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class PushLiveListResponse extends HttpBaseResponse {
    private List<PushLive> data;

    public List<PushLive> getData() {
        return data;
    }

    public void setData(List<PushLive> data) {
        this.data = data;
    }

    public static class PushLive {
        /**
         * uid is an int here, while the LianMai list in this package keeps uid as a String, so
         * matching entries across the two needs a conversion.
         */
        private int uid;
        private String nickname;
        private String appface;
        private int level;
        /**
         * The status codes are not defined in this class; status reads 0 when unset.
         */
        private int status;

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

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
