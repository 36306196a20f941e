// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class EnterChatRoomResultData implements Serializable {
    private final String roomId;
    private final int resCode;
    private final ChatRoomInfo roomInfo;
    private final ChatRoomMember member;

    public EnterChatRoomResultData(String roomId, int resCode, ChatRoomInfo roomInfo, ChatRoomMember member) {
        this.roomId = roomId;
        this.resCode = resCode;
        this.roomInfo = roomInfo;
        this.member = member;
    }

    public String getRoomId() {
        return roomId;
    }

    public ChatRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public ChatRoomMember getMember() {
        return member;
    }
}
