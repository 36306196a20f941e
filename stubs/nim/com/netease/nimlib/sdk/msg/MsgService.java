// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    String MSG_CHATTING_ACCOUNT_ALL = "all";
    String MSG_CHATTING_ACCOUNT_NONE = null;

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time);

    void updateIMMessageStatus(IMMessage message);

    void updateIMMessage(IMMessage message);

    void deleteChattingHistory(IMMessage message);

    void clearServerHistory(String sessionId, SessionTypeEnum sessionType);

    AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    IMMessage queryLastMessage(String account, SessionTypeEnum sessionType);

    InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit, QueryDirectionEnum direction, boolean persist);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    List<RecentContact> queryRecentContactsBlock();

    void deleteRecentContact(RecentContact recent);

    void deleteRecentContact2(String account, SessionTypeEnum sessionType);

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    void setChattingAccount(String account, SessionTypeEnum sessionType);
}
