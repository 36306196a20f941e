/*
 * Carries an AnchorLive as response data. AnchorLive gathers an rtmp string, the anchor's appface
 * and nickname, a room name, cover and bg with a bg_statue int, a RoomHonor, a nested ChatRoom
 * holding a chatRoomid, and ClientParams. Both nested types implement Serializable, so an
 * AnchorLive can go through Java serialization as long as its RoomHonor and ClientParams values
 * can too.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.ClientParams;
import com.cts.ihttp.bean.honor.RoomHonor;
import com.mt.http.net.HttpBaseResponse;
import java.io.Serializable;

/**
 * Answer to starting a live: the room the anchor now streams in.
 */
public class AnchorLiveResponse extends HttpBaseResponse {
    /**
     * Null until setData is called.
     */
    private AnchorLive data;

    public AnchorLive getData() {
        return data;
    }

    public void setData(AnchorLive data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so changing fields here changes the derived one, and older
     * serialized instances no longer read back.
     */
    public static class AnchorLive implements Serializable {
        /**
         * Kept as a plain string; nothing here checks its form.
         */
        private String rtmp;
        private String appface;
        private String nickname;
        private String roomname;
        private String cover;
        private String bg;
        /**
         * Reads 0 until set, and is stored apart from bg, so bg can be set while bg_statue stays
         * 0.
         */
        private int bg_statue;
        private RoomHonor honor;
        /**
         * Can be null, so reaching the id takes getChatRoom() and then getChatRoomid(), with a
         * null check between the two.
         */
        private ChatRoom chatRoom;
        private ClientParams client_params;

        public String getRtmp() {
            return rtmp;
        }

        public void setRtmp(String rtmp) {
            this.rtmp = rtmp;
        }

        public String getAppface() {
            return appface;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getBg() {
            return bg;
        }

        public void setBg(String bg) {
            this.bg = bg;
        }

        public int getBg_statue() {
            return bg_statue;
        }

        public void setBg_statue(int bg_statue) {
            this.bg_statue = bg_statue;
        }

        public RoomHonor getHonor() {
            return honor;
        }

        public void setHonor(RoomHonor honor) {
            this.honor = honor;
        }

        public ChatRoom getChatRoom() {
            return chatRoom;
        }

        public void setChatRoom(ChatRoom chatRoom) {
            this.chatRoom = chatRoom;
        }

        public ClientParams getClient_params() {
            return client_params;
        }

        public void setClient_params(ClientParams client_params) {
            this.client_params = client_params;
        }
    }

    /**
     * Serializable because AnchorLive, which is Serializable, holds one; without it, serializing
     * an AnchorLive with chatRoom set would throw NotSerializableException.
     */
    public static class ChatRoom implements Serializable {
        private String chatRoomid;

        public String getChatRoomid() {
            return chatRoomid;
        }

        public void setChatRoomid(String chatRoomid) {
            this.chatRoomid = chatRoomid;
        }
    }
}
