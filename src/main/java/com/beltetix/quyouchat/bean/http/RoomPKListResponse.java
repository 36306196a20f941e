/*
 * Holds PK candidates under data in three lists, recent, notice and all, each of RoomPKItem.
 * RoomPKListData is a non-static inner class, so every instance carries a hidden link to a
 * RoomPKListResponse and can only be made through one, as in response.new RoomPKListData();
 * RoomPKItem is static and needs no such link. RoomPKInviteResponse reuses RoomPKListData for its
 * own data.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class RoomPKListResponse extends HttpBaseResponse {
    private RoomPKListData data;

    public RoomPKListData getData() {
        return data;
    }

    public void setData(RoomPKListData data) {
        this.data = data;
    }

    /**
     * The three lists are independent references; each may be null when never set, and the same
     * RoomPKItem object can sit in more than one.
     */
    public class  RoomPKListData {
        private List<RoomPKItem> recent;
        private List<RoomPKItem> notice;
        private List<RoomPKItem> all;

        public List<RoomPKItem> getRecent() {
            return recent;
        }

        public void setRecent(List<RoomPKItem> recent) {
            this.recent = recent;
        }

        public List<RoomPKItem> getNotice() {
            return notice;
        }

        public void setNotice(List<RoomPKItem> notice) {
            this.notice = notice;
        }

        public List<RoomPKItem> getAll() {
            return all;
        }

        public void setAll(List<RoomPKItem> all) {
            this.all = all;
        }
    }

    public static class RoomPKItem {
        /**
         * A String here, while SearchResultResponse.Search keeps uid as an int.
         */
        private String uid;
        private String nickname;
        private String img;
        private int charmLevel;
        /** 1 can invite, 2 invited (second = countdown), 3 busy, 4 offline. */
        private int state;
        /**
         * Nothing here counts it down or checks it against state, so it holds whatever was last
         * set.
         */
        private int second;
        /**
         * Free text; no parsing happens here.
         */
        private String record;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public void setCharmLevel(int charmLevel) {
            this.charmLevel = charmLevel;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }
    }
}
