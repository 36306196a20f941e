// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk;

public enum StatusCode {
    INVALID,
    UNLOGIN,
    NET_BROKEN,
    CONNECTING,
    LOGINING,
    SYNCING,
    LOGINED,
    KICKOUT,
    KICK_BY_OTHER_CLIENT,
    FORBIDDEN,
    VER_ERROR,
    PWD_ERROR;
}
