// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

public interface IMMessage extends Serializable {
    String getUuid();

    boolean isTheSame(IMMessage message);

    String getSessionId();

    SessionTypeEnum getSessionType();

    String getFromNick();

    MsgTypeEnum getMsgType();

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    MsgDirectionEnum getDirect();

    void setDirect(MsgDirectionEnum direct);

    String getContent();

    void setContent(String content);

    long getTime();

    String getFromAccount();

    void setFromAccount(String account);

    MsgAttachment getAttachment();

    void setAttachment(MsgAttachment attachment);

    AttachStatusEnum getAttachStatus();

    void setAttachStatus(AttachStatusEnum attachStatus);

    CustomMessageConfig getConfig();

    void setConfig(CustomMessageConfig config);

    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);

    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> localExtension);

    String getPushContent();

    void setPushContent(String pushContent);

    boolean isRemoteRead();
}
