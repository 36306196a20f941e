/*
 * Implements every method of CallStateListener as an empty body, so a subclass overrides only the
 * call events it cares about and ignores the rest; onCheckDone is not overridden and keeps the
 * interface's empty default.
 */
package com.beltetix.quyouchat.avchat.call;

import android.view.SurfaceView;

import com.beltetix.quyouchat.beauty2.BeautyConfig;
import com.beltetix.quyouchat.beauty2.BeautySelectListener;

public class CallStateAdapter implements CallStateListener {
    @Override
    public void onRemoteVideoMuted(int uid, boolean muted) {

    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {

    }

    @Override
    public void onCallReady() {

    }

    @Override
    public void bindPreprocessor(BeautySelectListener callback, BeautyConfig config) {

    }

    @Override
    public void onSnapshotRequested() {

    }

    @Override
    public void onCallStateChanged(CallState callState) {

    }

    @Override
    public void onJoinResult(boolean success) {

    }

    @Override
    public void onMediaReady() {

    }

    @Override
    public void onDurationChanged(long baseTime) {

    }

    @Override
    public void onCallStopped() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onLocalPreviewReady(SurfaceView SurfaceView) {

    }
}
