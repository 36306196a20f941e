/*
 * Carries the result of a like in a nested ChatRoomSendLikeData held as data of an
 * HttpBaseResponse: the realLike flag and the sender profile fields nickname through noblelevel.
 * Those profile fields match, by name and type, those of the barrage and gift data beans. The
 * class adds no logic; ints read 0 and nickname, appface and honor read null until set, so
 * realLike reads 0 until setRealLike runs.
 */
package com.beltetix.quyouchat.bean.http.chatroom;

import com.cts.ihttp.bean.honor.RoomHonor;
import com.mt.http.net.HttpBaseResponse;

public class ChatRoomSendLikeResponse extends HttpBaseResponse {
    private ChatRoomSendLikeData data;

    public ChatRoomSendLikeData getData() {
        return data;
    }

    public void setData(ChatRoomSendLikeData data) {
        this.data = data;
    }

    public static class ChatRoomSendLikeData {
        /** 1 = the like counted (shown in the chat), 0 = not. */
        private int realLike;
        private String nickname;
        private String appface;
        private int level;
        private int costlevel;
        private int rcostlevel;
        private int sex;
        /**
         * honor is the only object-typed field besides the two Strings, and it may be null.
         */
        private RoomHonor honor;
        private int mystery;
        private int noblelevel;

        /**
         * Returns the raw int; nothing here limits it to 0 or 1, so a check for 1 treats every
         * other value like 0.
         */
        public int getRealLike() {
            return realLike;
        }

        public void setRealLike(int realLike) {
            this.realLike = realLike;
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
