// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.business.session.helper;

public class SystemMessageUnreadManager {
    private static final SystemMessageUnreadManager INSTANCE = new SystemMessageUnreadManager();

    private int sysMsgUnreadCount;

    public static SystemMessageUnreadManager getInstance() {
        return INSTANCE;
    }

    public synchronized int getSysMsgUnreadCount() {
        return sysMsgUnreadCount;
    }

    public synchronized void setSysMsgUnreadCount(int unreadCount) {
        this.sysMsgUnreadCount = unreadCount;
    }
}
