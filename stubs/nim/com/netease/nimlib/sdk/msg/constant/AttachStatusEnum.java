// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def(0),
    transferring(1),
    transferred(2),
    fail(3),
    cancel(4);

    private final int value;

    AttachStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
