// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_EUNKNOWN = 1000;
    int RES_EXCEPTION = 1001;
    int RES_ENONEXIST = 404;
    int RES_ETIMEOUT = 408;
    int RES_CHATROOM_BLACKLIST = 13003;
    int RES_IN_BLACK_LIST = 7101;
}
