/*
 * Carries one RoomBox under data: a coin amount plus how the snatcher is shown, namely nickname,
 * appface, three level ints, sex, a message, a RoomHonor and two further ints. Every field is a
 * separately settable property and none is derived from another.
 */
package com.beltetix.quyouchat.bean.http;

import com.cts.ihttp.bean.honor.RoomHonor;
import com.mt.http.net.HttpBaseResponse;

/**
 * A snatched red bag: the coins won and the snatcher as shown in the room.
 */
public class RoomBoxResponse extends HttpBaseResponse {
    private RoomBox data;

    public RoomBox getData() {
        return data;
    }

    public void setData(RoomBox data) {
        this.data = data;
    }

    public static class RoomBox {
        /**
         * An int, so amounts stay whole numbers and read 0 if never set.
         */
        private int coin;
        private String nickname;
        private String appface;
        /**
         * level, costlevel and rcostlevel are three separate ints; nothing here ties one to
         * another, and each reads 0 when unset.
         */
        private int level;
        private int costlevel;
        private int rcostlevel;
        private int sex;
        private String msg;
        /**
         * Stays null when not set, unlike the int fields around it, which fall back to 0.
         */
        private RoomHonor honor;
        /**
         * mystery and noblelevel have no range check; any int passed to their setters is kept as
         * is.
         */
        private int mystery;
        private int noblelevel;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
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

        public int getCostlevel() {
            return costlevel;
        }

        public void setCostlevel(int costlevel) {
            this.costlevel = costlevel;
        }

        public int getRcostlevel() {
            return rcostlevel;
        }

        public void setRcostlevel(int rcostlevel) {
            this.rcostlevel = rcostlevel;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public RoomHonor getHonor() {
            return honor;
        }

        public void setHonor(RoomHonor honor) {
            this.honor = honor;
        }

        public int getMystery() {
            return mystery;
        }

        public void setMystery(int mystery) {
            this.mystery = mystery;
        }

        public int getNoblelevel() {
            return noblelevel;
        }

        public void setNoblelevel(int noblelevel) {
            this.noblelevel = noblelevel;
        }
    }
}
