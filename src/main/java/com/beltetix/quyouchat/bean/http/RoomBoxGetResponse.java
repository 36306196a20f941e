/*
 * Carries one RoomBoxGet under data: an int round and three strings msg, img and tips, all
 * mutable.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;

public class RoomBoxGetResponse extends HttpBaseResponse {
    private RoomBoxGet data;

    public RoomBoxGet getData() {
        return data;
    }

    public void setData(RoomBoxGet data) {
        this.data = data;
    }

    public static class RoomBoxGet {
        /**
         * Reads 0 when unset, the same as an explicit 0.
         */
        private int round;
        private String msg;
        /**
         * A plain String; nothing here checks or parses it, so callers must handle null or empty
         * values before using it.
         */
        private String img;
        private String tips;

        public int getRound() {
            return round;
        }

        public void setRound(int round) {
            this.round = round;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
