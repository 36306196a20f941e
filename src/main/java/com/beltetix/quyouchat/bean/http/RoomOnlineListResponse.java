/*
 * Carries a RoomOnlineInfo under data: a bath string, an int online, a list of RoomUserInfo
 * entries in tops and an array of uid strings in nobility_uids.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.room.bean.RoomUserInfo;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class RoomOnlineListResponse extends HttpBaseResponse {
    private RoomOnlineInfo data;

    public RoomOnlineInfo getData() {
        return data;
    }

    public void setData(RoomOnlineInfo data) {
        this.data = data;
    }

    public static class RoomOnlineInfo {
        private String bath;
        /**
         * Stored apart from tops; nothing here ties it to the list size.
         */
        private int online;
        private List<RoomUserInfo> tops;
        /**
         * An array, unlike the List used for tops; the getter returns the array itself, so writing
         * into it changes what this object holds.
         */
        private String[] nobility_uids;

        public String getBath() {
            return bath;
        }

        public void setBath(String bath) {
            this.bath = bath;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public List<RoomUserInfo> getTops() {
            return tops;
        }

        public void setTops(List<RoomUserInfo> tops) {
            this.tops = tops;
        }

        public String[] getNobility_uids() {
            return nobility_uids;
        }

        public void setNobility_uids(String[] nobility_uids) {
            this.nobility_uids = nobility_uids;
        }
    }
}
