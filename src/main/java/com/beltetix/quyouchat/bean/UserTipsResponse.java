/*
 * Carries the data for one user as an outer UserTipsData, with its own is_admin value, and a
 * nested UserTipsInfo that holds the profile. Reading a profile field takes two steps, getData()
 * then getUserinfo(), and either step returns null when that part was never set. UserTipsInfo
 * keeps ids and text as Strings, and flags, levels and counts as ints, plus a RoomHonor.
 */
package com.beltetix.quyouchat.bean;

import com.cts.ihttp.bean.honor.RoomHonor;
import com.mt.http.net.HttpBaseResponse;

public class UserTipsResponse extends HttpBaseResponse {
    /**
     * Null until setData is called, so callers check it before reaching userinfo.
     */
    private UserTipsData data;

    public UserTipsData getData() {
        return data;
    }

    public void setData(UserTipsData data) {
        this.data = data;
    }

    public static class UserTipsData {
        /**
         * This is a separate is_admin from the one in UserTipsInfo; the two are set independently,
         * so they can disagree, and a caller has to choose which one it reads.
         */
        private int is_admin;
        /**
         * Null until setUserinfo is called.
         */
        private UserTipsInfo userinfo;

        public int getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(int is_admin) {
            this.is_admin = is_admin;
        }

        public UserTipsInfo getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserTipsInfo userinfo) {
            this.userinfo = userinfo;
        }
    }

    /**
     * Static nested and independent of UserTipsData, so it can be built on its own and then passed
     * to setUserinfo.
     */
    public static class UserTipsInfo {
        /**
         * The uid and numid are both Strings and kept apart; nothing here ties one to the other.
         */
        private String uid;
        private String numid;
        private String nickname;
        /**
         * Original_name sits beside nickname as its own field; setting one leaves the other
         * unchanged.
         */
        private String original_name;
        private String appface;
        private String intro;
        private String location;
        /**
         * The int fields from sex down to nobility_level read 0 until set, so a 0 can mean either
         * an unset value or a real 0.
         */
        private int sex;
        private int age;
        private int follow;
        private int is_admin;
        private int is_block;
        private int mystery;
        private int realpersonverify;
        /**
         * Costlevel and rcostlevel are two independent ints; a setter for one leaves the other as
         * it was.
         */
        private int costlevel;
        private int rcostlevel;
        private int nobility_level;
        /**
         * Null when not set, so code reading honor has to handle that case.
         */
        private RoomHonor honor;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNumid() {
            return numid;
        }

        public void setNumid(String numid) {
            this.numid = numid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getOriginal_name() {
            return original_name;
        }

        public void setOriginal_name(String original_name) {
            this.original_name = original_name;
        }

        public String getAppface() {
            return appface;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(int is_admin) {
            this.is_admin = is_admin;
        }

        public int getIs_block() {
            return is_block;
        }

        public void setIs_block(int is_block) {
            this.is_block = is_block;
        }

        public int getMystery() {
            return mystery;
        }

        public void setMystery(int mystery) {
            this.mystery = mystery;
        }

        public int getRealpersonverify() {
            return realpersonverify;
        }

        public void setRealpersonverify(int realpersonverify) {
            this.realpersonverify = realpersonverify;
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

        public int getNobility_level() {
            return nobility_level;
        }

        public void setNobility_level(int nobility_level) {
            this.nobility_level = nobility_level;
        }

        public RoomHonor getHonor() {
            return honor;
        }

        public void setHonor(RoomHonor honor) {
            this.honor = honor;
        }
    }
}
