package com.beltetix.quyouchat.avchat.call;

import android.view.SurfaceView;

import com.beltetix.quyouchat.beauty2.BeautyConfig;
import com.beltetix.quyouchat.beauty2.BeautySelectListener;

/**
 * 音视频通话过程中状态的监听器
 */
public interface CallStateListener {

    void onCallReady();

    void bindPreprocessor(BeautySelectListener callback, BeautyConfig config);

    /**
     * 远端音频首帧解码后调用
     */
    void onFirstRemoteAudioFrame(int uid, int elapsed);

    /**
     * 远端视频首帧解码后调用
     */
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    /**
     * 通话结束（包含自己挂断、对方挂断、通话异常结束），界面可以finish
     */
    void onCallStopped();

    /**
     * Sent from onUserJoined, with AUDIO or VIDEO.
     */
    void onCallStateChanged(CallState callState);

    /**
     * The result comes back through deliverSnapshot().
     */
    void onSnapshotRequested();

    /**
     * 通话过程中，对方开启/关闭了摄像头
     *
     * @param uid
     */
    void onRemoteVideoMuted(int uid, boolean muted);

    /**
     * 加入频道后回调
     */
    void onJoinResult(boolean success);

    /**
     * 用于计时
     *
     * @param baseTime
     */
    void onDurationChanged(long baseTime);

    /**
     * 用于通知已经开启了本地预览
     *
     * @param SurfaceView
     */
    void onLocalPreviewReady(SurfaceView SurfaceView);

    /**
     * Fired by notifyCallConnected().
     */
    void onMediaReady();

    /**
     * Called before the manager drops this listener, from endCall() and showFloatingWindow().
     */
    void onRelease();

    /**
     * The content check of a video call came back (AgoraAvChatControl): the peer's video no longer
     * needs its cover.
     */
    default void onCheckDone() {
    }
}
