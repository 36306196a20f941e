// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.Map;

public class ChatRoomKickOutEvent implements Serializable {
    public enum ChatRoomKickOutReason {
        UNKNOWN(-1),
        CHAT_ROOM_INVALID(1),
        KICK_OUT_BY_MANAGER(2),
        KICK_OUT_BY_CONFLICT_LOGIN(3),
        ILLEGAL_STATE(4),
        BE_BLACKLISTED(5);

        private final int value;

        ChatRoomKickOutReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final String roomId;
    private final ChatRoomKickOutReason reason;
    private final Map<String, Object> extension;

    public ChatRoomKickOutEvent(String roomId, ChatRoomKickOutReason reason, Map<String, Object> extension) {
        this.roomId = roomId;
        this.reason = reason;
        this.extension = extension;
    }

    public String getRoomId() {
        return roomId;
    }

    public ChatRoomKickOutReason getReason() {
        return reason;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
