/*
 * An HTTP response on the shared HttpBaseResponse base. Its data carries one user's nickname,
 * appface and follow value, read through plain getters and setters.
 */
package com.beltetix.quyouchat.bean;

import com.mt.http.net.HttpBaseResponse;

public class AvChatUserResponse extends HttpBaseResponse {
    /**
     * Stays null until setData is called.
     */
    private AvChatUser data;

    public AvChatUser getData() {
        return data;
    }

    public void setData(AvChatUser data) {
        this.data = data;
    }

    public static class AvChatUser {
        private String nickname;
        private String appface;
        /**
         * A plain int that reads 0 until set.
         */
        private int follow;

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

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }
    }
}
