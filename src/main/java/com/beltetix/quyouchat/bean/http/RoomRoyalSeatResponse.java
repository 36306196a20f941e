/*
 * Holds a RoomRoyalSeatData under data that pairs a list of RoomUserInfo with one MyNobility entry
 * holding a nickname, an appface and a state.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.room.bean.RoomUserInfo;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class RoomRoyalSeatResponse extends HttpBaseResponse {
    private RoomRoyalSeatData data;

    public RoomRoyalSeatData getData() {
        return data;
    }

    public void setData(RoomRoyalSeatData data) {
        this.data = data;
    }

    public static class RoomRoyalSeatData {
        /**
         * Uses the same RoomUserInfo element type as tops in RoomOnlineListResponse.
         */
        private List<RoomUserInfo> list;
        /**
         * Null until set; when present but never filled, the state inside reads 0, which matches
         * neither documented value.
         */
        private MyNobility my_nobility;

        public List<RoomUserInfo> getList() {
            return list;
        }

        public void setList(List<RoomUserInfo> list) {
            this.list = list;
        }

        public MyNobility getMy_nobility() {
            return my_nobility;
        }

        public void setMy_nobility(MyNobility my_nobility) {
            this.my_nobility = my_nobility;
        }
    }

    public static class MyNobility {
        private String nickname;
        private String appface;
        /** 1 = no noble title, 2 = noble. */
        private int state;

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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
