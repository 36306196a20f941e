// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

/** Any room can be entered; the member is the logged-in account with the nick/avatar given. */
class ChatRoomServiceImpl implements ChatRoomService {
    private final LocalIm im;

    ChatRoomServiceImpl(LocalIm im) {
        this.im = im;
    }

    @Override
    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(final EnterChatRoomData data, int retryCount) {
        final LocalFuture<EnterChatRoomResultData> future = new LocalFuture<>();
        if (data == null || data.getRoomId() == null || data.getRoomId().isEmpty()) {
            future.fail(ResponseCode.RES_ENONEXIST);
            return future;
        }
        final String roomId = data.getRoomId();
        synchronized (im) {
            im.rooms.put(roomId, new LocalIm.ChatRoomSession(roomId, data));
        }
        im.post(new Runnable() {
            @Override
            public void run() {
                ChatRoomInfo info = new ChatRoomInfo();
                info.setRoomId(roomId);
                info.setValid(true);
                // In this stub the online count is always 1 and the member type always NORMAL,
                // whereas the SDK reports the room's actual online count and the member's role
                // from the chat room server.
                info.setOnlineUserCount(1);
                ChatRoomMember member = new ChatRoomMember();
                member.setRoomId(roomId);
                member.setAccount(data.getAccount() != null ? data.getAccount() : im.getAccount());
                member.setNick(data.getNick());
                member.setAvatar(data.getAvatar());
                member.setExtension(data.getExtension());
                member.setMemberType(MemberType.NORMAL);
                member.setOnline(true);
                member.setEnterTime(System.currentTimeMillis());
                im.roomOnlineStatus.notify(new ChatRoomStatusChangeData(roomId, StatusCode.LOGINED));
                future.succeed(new EnterChatRoomResultData(roomId, ResponseCode.RES_SUCCESS, info, member));
            }
        });
        return future;
    }

    @Override
    public void exitChatRoom(String roomId) {
        synchronized (im) {
            im.rooms.remove(roomId);
        }
    }

    @Override
    public int getEnterErrorCode(String roomId) {
        synchronized (im) {
            return im.rooms.containsKey(roomId) ? ResponseCode.RES_SUCCESS : 0;
        }
    }

    @Override
    public InvocationFuture<Void> sendMessage(final ChatRoomMessage message, boolean resend) {
        final LocalFuture<Void> future = new LocalFuture<>();
        final LocalIm.ChatRoomSession room;
        synchronized (im) {
            room = message != null ? im.rooms.get(message.getSessionId()) : null;
        }
        if (room == null) {
            // Not in that room: the server would refuse it.
            if (message != null) {
                message.setStatus(MsgStatusEnum.fail);
            }
            future.fail(ResponseCode.RES_ENONEXIST);
            return future;
        }
        if (message.getFromAccount() == null) {
            message.setFromAccount(im.getAccount());
        }
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.sending);
        if (message instanceof ChatRoomMessageImpl && message.getChatRoomMessageExtension() == null) {
            ChatRoomMessageExtension ext = new ChatRoomMessageExtension();
            ext.setSenderNick(room.data.getNick());
            ext.setSenderAvatar(room.data.getAvatar());
            ext.setSenderExtension(room.data.getExtension());
            ((ChatRoomMessageImpl) message).setChatRoomMessageExtension(ext);
        }
        im.post(new Runnable() {
            @Override
            public void run() {
                message.setStatus(MsgStatusEnum.success);
                synchronized (im) {
                    // The sent message is only added to the local room list and reaches no other
                    // member, unlike the SDK, which sends it through the chat room server.
                    room.messages.add(message);
                }
                im.roomMsgStatus.notify(message);
                future.succeed(null);
            }
        });
        return future;
    }
}
