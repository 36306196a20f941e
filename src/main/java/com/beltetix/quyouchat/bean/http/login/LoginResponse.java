/*
 * Holds the sign-in answer: HttpBaseResponse supplies the status fields and data holds a LoginData
 * with the account's ids, tokens and basic profile values, each reachable through a plain getter
 * and setter.
 */
package com.beltetix.quyouchat.bean.http.login;

import com.mt.http.net.HttpBaseResponse;
import java.io.Serializable;

/**
 * Answer to a sign-in: type "reg" (new account) or "login", the account and its tokens.
 */
public class LoginResponse extends HttpBaseResponse {
    /**
     * Null until setData runs, so callers must check it before reading any login field.
     */
    private LoginData data;

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    public static class LoginData implements Serializable {
        /**
         * type is a String, so comparing it with "reg" or "login" needs equals, not ==, which
         * compares references.
         */
        private String type;
        private int uid;
        /**
         * numid is an int here but a String in ToUserRoomInfoResponse.ToUserRoom, so moving it
         * between the two needs String.valueOf or a parse.
         */
        private int numid;
        /**
         * token and netease_token are two separate Strings, each null until set; nothing here ties
         * one to the other.
         */
        private String token;
        private String netease_token;
        private String nickname;
        private String appface;
        private int sex;
        /**
         * reg_model and lock are ints that read 0 when never set, the same as a sent 0.
         */
        private int reg_model;
        private int lock;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getNumid() {
            return numid;
        }

        public void setNumid(int numid) {
            this.numid = numid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getNetease_token() {
            return netease_token;
        }

        public void setNetease_token(String netease_token) {
            this.netease_token = netease_token;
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

        public int getReg_model() {
            return reg_model;
        }

        public void setReg_model(int reg_model) {
            this.reg_model = reg_model;
        }

        public int getLock() {
            return lock;
        }

        public void setLock(int lock) {
            this.lock = lock;
        }
    }
}
