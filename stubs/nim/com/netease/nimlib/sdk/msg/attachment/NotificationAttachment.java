// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

public class NotificationAttachment implements MsgAttachment {
    private NotificationType type = NotificationType.undefined;

    public NotificationType getType() {
        return type;
    }

    public void setType(NotificationType type) {
        this.type = type;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"id\":" + type.getValue() + "}";
    }
}
