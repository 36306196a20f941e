// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

/** One session in the recent list: its last message and unread count. */
public class RecentContactImpl implements RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private IMMessage last;
    private MsgStatusEnum msgStatus;
    private int unreadCount;
    private long tag;
    private Map<String, Object> extension;

    RecentContactImpl(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    void setLastMessage(IMMessage message) {
        this.last = message;
        this.msgStatus = message.getStatus();
    }

    IMMessage getLastMessage() {
        return last;
    }

    void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    RecentContactImpl copy() {
        RecentContactImpl c = new RecentContactImpl(contactId, sessionType);
        c.last = last;
        c.msgStatus = msgStatus;
        c.unreadCount = unreadCount;
        c.tag = tag;
        c.extension = extension;
        return c;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public String getFromAccount() {
        return last != null ? last.getFromAccount() : contactId;
    }

    @Override
    public String getFromNick() {
        return last != null ? last.getFromNick() : null;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getRecentMessageId() {
        return last != null ? last.getUuid() : null;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return last != null ? last.getMsgType() : MsgTypeEnum.undef;
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return msgStatus;
    }

    @Override
    public void setMsgStatus(MsgStatusEnum status) {
        this.msgStatus = status;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public String getContent() {
        if (last == null) {
            return "";
        }
        if (last.getMsgType() == MsgTypeEnum.text || last.getMsgType() == MsgTypeEnum.tip) {
            return last.getContent();
        }
        return last.getMsgType().getSendMessageTip();
    }

    @Override
    public long getTime() {
        return last != null ? last.getTime() : 0;
    }

    @Override
    public MsgAttachment getAttachment() {
        return last != null ? last.getAttachment() : null;
    }

    @Override
    public void setTag(long tag) {
        this.tag = tag;
    }

    @Override
    public long getTag() {
        return tag;
    }

    @Override
    public Map<String, Object> getExtension() {
        return extension;
    }

    @Override
    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    @Override
    public boolean setLastMsg(IMMessage message) {
        if (message == null || (last != null && last.getTime() > message.getTime())) {
            return false;
        }
        setLastMessage(message);
        return true;
    }
}
