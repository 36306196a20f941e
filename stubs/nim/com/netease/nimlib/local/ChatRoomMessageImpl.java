// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class ChatRoomMessageImpl extends MessageImpl implements ChatRoomMessage {
    private ChatRoomMessageExtension extension;

    public static ChatRoomMessageImpl outgoing(String roomId, MsgTypeEnum type) {
        ChatRoomMessageImpl m = new ChatRoomMessageImpl();
        m.init(roomId, SessionTypeEnum.ChatRoom, type);
        return m;
    }

    @Override
    protected MessageImpl newInstance() {
        return new ChatRoomMessageImpl();
    }

    @Override
    protected void copyInto(MessageImpl m) {
        super.copyInto(m);
        ((ChatRoomMessageImpl) m).extension = extension;
    }

    public void setChatRoomMessageExtension(ChatRoomMessageExtension extension) {
        this.extension = extension;
    }

    @Override
    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return extension;
    }
}
