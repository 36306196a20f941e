/*
 * Carries the start of a PK under data as a RoomPKStartData: two RoomPKUser sides fuser and tuser,
 * two int timings ready_time and pk_time, an int fb_flg, a content string, two LiveUserPkBean
 * lists my and to, and a ClientParams. RoomPKStartData and RoomPKUser are both non-static inner
 * classes of RoomPKStartResponse, so each must be created through a response instance, for example
 * response.new RoomPKUser().
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.ClientParams;
import com.beltetix.quyouchat.bean.LiveUserPkBean;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class RoomPKStartResponse extends HttpBaseResponse {
    private RoomPKStartData data;

    public RoomPKStartData getData() {
        return data;
    }

    public void setData(RoomPKStartData data) {
        this.data = data;
    }

    public class  RoomPKStartData {
        /**
         * fuser and tuser share the RoomPKUser type and differ only by the field that holds them,
         * so mixing up the setters swaps the sides.
         */
        private RoomPKUser fuser;
        private RoomPKUser tuser;
        /**
         * Two separate ints with no unit stated in code; each reads 0 when unset, and nothing here
         * checks that they are positive.
         */
        private int ready_time;
        private int pk_time;
        private int fb_flg;
        private String content;
        /**
         * my and to are independent lists of LiveUserPkBean; nothing here links their sizes or
         * matches them to fuser and tuser.
         */
        private List<LiveUserPkBean> my;
        private List<LiveUserPkBean> to;
        private ClientParams client_params;

        public RoomPKUser getFuser() {
            return fuser;
        }

        public void setFuser(RoomPKUser fuser) {
            this.fuser = fuser;
        }

        public RoomPKUser getTuser() {
            return tuser;
        }

        public void setTuser(RoomPKUser tuser) {
            this.tuser = tuser;
        }

        public int getReady_time() {
            return ready_time;
        }

        public void setReady_time(int ready_time) {
            this.ready_time = ready_time;
        }

        public int getPk_time() {
            return pk_time;
        }

        public void setPk_time(int pk_time) {
            this.pk_time = pk_time;
        }

        public int getFb_flg() {
            return fb_flg;
        }

        public void setFb_flg(int fb_flg) {
            this.fb_flg = fb_flg;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<LiveUserPkBean> getMy() {
            return my;
        }

        public void setMy(List<LiveUserPkBean> my) {
            this.my = my;
        }

        public List<LiveUserPkBean> getTo() {
            return to;
        }

        public void setTo(List<LiveUserPkBean> to) {
            this.to = to;
        }

        public ClientParams getClient_params() {
            return client_params;
        }

        public void setClient_params(ClientParams client_params) {
            this.client_params = client_params;
        }
    }

    public class  RoomPKUser {
        private String uid;
        private String nick;
        private String appface;
        /**
         * A String kept next to uid; RoomPKUser holds no other room data.
         */
        private String chatRoomId;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getAppface() {
            return appface;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public String getChatRoomId() {
            return chatRoomId;
        }

        public void setChatRoomId(String chatRoomId) {
            this.chatRoomId = chatRoomId;
        }
    }
}
