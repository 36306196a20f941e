/*
 * Carries a list of RoomRank entries as the data of an HttpBaseResponse. Each RoomRank bundles one
 * user's uid, nickname, appface, mystery and level values, a socre value and a RoomHonor, all as
 * plain fields with getters and setters.
 */
package com.beltetix.quyouchat.bean;

import com.cts.ihttp.bean.honor.RoomHonor;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class RoomRankHttpResponse extends HttpBaseResponse {
    /**
     * Null until setData is called; getData hands back this same list, so any change a caller
     * makes to it shows up in the response.
     */
    private List<RoomRank> data;

    public List<RoomRank> getData() {
        return data;
    }

    public void setData(List<RoomRank> data) {
        this.data = data;
    }

    /**
     * Static nested, so an entry can be built without an enclosing response; its int fields read 0
     * and honor reads null until set.
     */
    public static class RoomRank {
        private int uid;
        private String nickname;
        private String appface;
        private int mystery;
        private int level;
        private int socre;
        private RoomHonor honor;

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

        public int getMystery() {
            return mystery;
        }

        public void setMystery(int mystery) {
            this.mystery = mystery;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getSocre() {
            return socre;
        }

        public void setSocre(int socre) {
            this.socre = socre;
        }

        public RoomHonor getHonor() {
            return honor;
        }

        public void setHonor(RoomHonor honor) {
            this.honor = honor;
        }
    }
}
