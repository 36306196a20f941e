// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The one message class of the local host. */
public class MessageImpl implements IMMessage {
    private String uuid = UUID.randomUUID().toString().replace("-", "");
    private String sessionId;
    private SessionTypeEnum sessionType;
    private MsgTypeEnum msgType;
    private String fromAccount;
    private String fromNick;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private String content;
    private long time;
    private MsgAttachment attachment;
    private String attachStr;
    private AttachStatusEnum attachStatus = AttachStatusEnum.def;
    private CustomMessageConfig config;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> localExtension;
    private String pushContent;
    private boolean remoteRead;

    protected MessageImpl() {
    }

    public static MessageImpl outgoing(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type) {
        MessageImpl m = new MessageImpl();
        m.init(sessionId, sessionType, type);
        return m;
    }

    protected void init(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = type;
        this.fromAccount = LocalIm.get().getAccount();
        this.time = System.currentTimeMillis();
    }

    /** A copy as a query would return it: same uuid and fields, maps copied. */
    public MessageImpl copy() {
        MessageImpl m = newInstance();
        copyInto(m);
        return m;
    }

    protected MessageImpl newInstance() {
        return new MessageImpl();
    }

    protected void copyInto(MessageImpl m) {
        m.uuid = uuid;
        m.sessionId = sessionId;
        m.sessionType = sessionType;
        m.msgType = msgType;
        m.fromAccount = fromAccount;
        m.fromNick = fromNick;
        m.status = status;
        m.direct = direct;
        m.content = content;
        m.time = time;
        m.attachment = attachment;
        m.attachStr = attachStr;
        m.attachStatus = attachStatus;
        m.config = config;
        m.remoteExtension = copyMap(remoteExtension);
        m.localExtension = copyMap(localExtension);
        m.pushContent = pushContent;
        m.remoteRead = remoteRead;
    }

    private static Map<String, Object> copyMap(Map<String, Object> map) {
        return map == null ? null : new HashMap<>(map);
    }

    /** Takes the fields a caller may change on its own copy (status, extensions, content...). */
    void updateFrom(IMMessage other) {
        status = other.getStatus();
        attachStatus = other.getAttachStatus();
        content = other.getContent();
        localExtension = copyMap(other.getLocalExtension());
        remoteExtension = copyMap(other.getRemoteExtension());
        if (other.getAttachment() != null) {
            attachment = other.getAttachment();
            attachStr = serialize(attachment);
        }
        if (other.getDirect() != null) {
            direct = other.getDirect();
        }
    }

    static String serialize(MsgAttachment attachment) {
        if (attachment == null) {
            return null;
        }
        try {
            return attachment.toJson(false);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public void setMsgType(MsgTypeEnum msgType) {
        this.msgType = msgType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    public void setAttachStr(String attachStr) {
        this.attachStr = attachStr;
    }

    public void setRemoteRead(boolean remoteRead) {
        this.remoteRead = remoteRead;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean isTheSame(IMMessage message) {
        return message != null && uuid != null && uuid.equals(message.getUuid());
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public void setFromAccount(String account) {
        this.fromAccount = account;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
        this.attachStr = null;
    }

    public String getAttachStr() {
        return attachStr != null ? attachStr : serialize(attachment);
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    @Override
    public void setAttachStatus(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }

    @Override
    public CustomMessageConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    @Override
    public String getPushContent() {
        return pushContent;
    }

    @Override
    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public boolean isRemoteRead() {
        return remoteRead;
    }

    @Override
    public String toString() {
        return "IMMessage{" + uuid + ", " + sessionType + ":" + sessionId + ", " + msgType + ", " + status + "}";
    }
}
