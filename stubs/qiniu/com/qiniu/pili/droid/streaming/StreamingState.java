// Stand-in for the Qiniu PLDroid streaming SDK (com.qiniu.pili.droid.streaming.StreamingState).
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    UNKNOWN,
    PREPARING,
    READY,
    CONNECTING,
    STREAMING,
    SHUTDOWN,
    IOERROR,
    DISCONNECTED,
    SENDING_BUFFER_EMPTY,
    SENDING_BUFFER_FULL
}
