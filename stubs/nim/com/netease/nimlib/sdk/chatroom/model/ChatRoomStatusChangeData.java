// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.StatusCode;

import java.io.Serializable;

public class ChatRoomStatusChangeData implements Serializable {
    public String roomId;
    public StatusCode status;

    public ChatRoomStatusChangeData(String roomId, StatusCode status) {
        this.roomId = roomId;
        this.status = status;
    }
}
