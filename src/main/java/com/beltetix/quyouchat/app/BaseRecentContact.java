/*
 * Supplies fixed default answers for the RecentContact methods it overrides, so a subclass
 * overrides only the ones it needs: the string getters return null or empty, the numeric getters
 * return zero, the session type is P2P and the three setters discard their input.
 */
package com.beltetix.quyouchat.app;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

public abstract class BaseRecentContact implements RecentContact {


    @Override
    public String getRecentMessageId() {
        // Returns null rather than an empty string, unlike the account and nick getters, so
        // callers must null-check this one.
        return null;
    }

    @Override
    public String getFromAccount() {
        return "";
    }

    @Override
    public String getFromNick() {
        return "";
    }

    @Override
    public SessionTypeEnum getSessionType() {
        // A subclass that does not override this reports a one-to-one session.
        return SessionTypeEnum.P2P;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public long getTime() {
        return 0;
    }

    /**
     * The tag is not stored, so getTag keeps returning 0 after any call here.
     */
    @Override
    public void setTag(long tag) {

    }

    @Override
    public long getTag() {
        return 0;
    }

    @Override
    public MsgAttachment getAttachment() {
        return null;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return null;
    }

    @Override
    public int getUnreadCount() {
        return 0;
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return null;
    }

    @Override
    public void setMsgStatus(MsgStatusEnum status) {
    }

    @Override
    public Map<String, Object> getExtension() {
        return null;
    }

    /**
     * The map is discarded and getExtension still returns null.
     */
    @Override
    public void setExtension(Map<String, Object> extension) {

    }
}
