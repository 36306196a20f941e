// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.local.MessageImpl;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import android.graphics.BitmapFactory;

import java.io.File;

public class MessageBuilder {
    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        MessageImpl m = MessageImpl.outgoing(sessionId, sessionType, MsgTypeEnum.text);
        m.setContent(text);
        return m;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file) {
        return createImageMessage(sessionId, sessionType, file, file != null ? file.getName() : null);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        ImageAttachment a = new ImageAttachment();
        fill(a, file, displayName);
        if (file != null) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), o);
            a.setWidth(Math.max(o.outWidth, 0));
            a.setHeight(Math.max(o.outHeight, 0));
        }
        MessageImpl m = MessageImpl.outgoing(sessionId, sessionType, MsgTypeEnum.image);
        m.setAttachment(a);
        return m;
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        AudioAttachment a = new AudioAttachment();
        fill(a, file, null);
        a.setDuration(duration);
        MessageImpl m = MessageImpl.outgoing(sessionId, sessionType, MsgTypeEnum.audio);
        m.setAttachment(a);
        return m;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, null, attachment, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, content, attachment, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment, CustomMessageConfig config) {
        MessageImpl m = MessageImpl.outgoing(sessionId, sessionType, MsgTypeEnum.custom);
        m.setContent(content);
        m.setAttachment(attachment);
        if (config != null) {
            m.setConfig(config);
        }
        return m;
    }

    /** An anchor for queries: no uuid of a stored message; time 0 means "now". */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        MessageImpl m = MessageImpl.outgoing(sessionId, sessionType, MsgTypeEnum.undef);
        m.setUuid("");
        m.setTime(time);
        return m;
    }

    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum sessionType) {
        if (message == null) {
            return null;
        }
        MessageImpl m = MessageImpl.outgoing(sessionId, sessionType, message.getMsgType());
        m.setContent(message.getContent());
        m.setAttachment(message.getAttachment());
        m.setRemoteExtension(message.getRemoteExtension());
        m.setPushContent(message.getPushContent());
        m.setConfig(message.getConfig());
        return m;
    }

    private static void fill(FileAttachment a, File file, String displayName) {
        if (file != null) {
            a.setPath(file.getPath());
            a.setSize(file.length());
        }
        a.setDisplayName(displayName != null ? displayName : (file != null ? file.getName() : null));
    }
}
