// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

import java.util.List;
import java.util.Map;

public class ChatRoomNotificationAttachment extends NotificationAttachment {
    private List<String> targets;
    private List<String> targetNicks;
    private String operator;
    private String operatorNick;
    private Map<String, Object> extension;

    public List<String> getTargets() {
        return targets;
    }

    public void setTargets(List<String> targets) {
        this.targets = targets;
    }

    public List<String> getTargetNicks() {
        return targetNicks;
    }

    public void setTargetNicks(List<String> targetNicks) {
        this.targetNicks = targetNicks;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorNick() {
        return operatorNick;
    }

    public void setOperatorNick(String operatorNick) {
        this.operatorNick = operatorNick;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }
}
