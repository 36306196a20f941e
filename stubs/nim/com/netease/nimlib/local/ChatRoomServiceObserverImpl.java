// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;

import java.util.List;

class ChatRoomServiceObserverImpl implements ChatRoomServiceObserver {
    private final LocalIm im;

    ChatRoomServiceObserverImpl(LocalIm im) {
        this.im = im;
    }

    @Override
    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        im.roomReceiveMessage.register(observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<ChatRoomMessage> observer, boolean register) {
        im.roomMsgStatus.register(observer, register);
    }

    @Override
    public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) {
        im.roomAttachmentProgress.register(observer, register);
    }

    @Override
    public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
        im.roomOnlineStatus.register(observer, register);
    }

    @Override
    public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        im.roomKickOut.register(observer, register);
    }
}
