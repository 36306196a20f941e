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
    SENDING_BUFFER_FULL,
    OPEN_CAMERA_FAIL,
    OPEN_MICROPHONE_FAIL,
    CAMERA_SWITCHED,
    TORCH_INFO
}
