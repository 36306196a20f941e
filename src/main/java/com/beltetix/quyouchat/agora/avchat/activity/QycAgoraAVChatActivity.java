package com.beltetix.quyouchat.agora.avchat.activity;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.agora.avchat.view.AvChatVideoController;
import com.beltetix.quyouchat.avchat.call.AgoraAVChatManager;
import com.beltetix.quyouchat.avchat.call.CallPhase;
import com.beltetix.quyouchat.avchat.call.CallState;
import com.beltetix.quyouchat.avchat.call.CallStateListener;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.beauty2.BeautyConfig;
import com.beltetix.quyouchat.beauty2.BeautySelectListener;

/**
 * The screen of a one-to-one voice / video call. AvChatLauncher has put the call's data into the
 * manager (setCallInfo) before opening it; the pay mode kept as the hang-up reason tells how the
 * screen starts: 1 = the user calls (join the channel and ring), 0 = the peer calls (ring until
 * the user accepts or refuses), 3 = back from the floating window (show the running call).
 * While open the screen is the manager's call listener; the call ending closes it.
 */
public class QycAgoraAVChatActivity extends BaseActivity implements CallStateListener {

    static final int MODE_INCOMING = 0;
    static final int MODE_OUTGOING = 1;
    static final int MODE_RESUME = 3;

    private AvChatVideoController controller;
    private AgoraAVChatManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        manager = AgoraAVChatManager.getInstance();
        if (manager.getPeerId() == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_agora_avchat);
        View root = findViewById(R.id.agora_avchat_root);
        controller = new AvChatVideoController(root);
        manager.setCallListener(this);

        if (manager.getHangupReason() == MODE_RESUME && manager.isCallActive()) {
            resumeCall();
        } else {
            startCall(manager.getHangupReason() == MODE_OUTGOING);
        }
    }

    private void startCall(boolean outgoing) {
        manager.initEngine();
        manager.registerListeners();
        boolean video = manager.isVideoCall();
        CallState state;
        if (outgoing) {
            state = video ? CallState.OUTGOING_VIDEO_CALLING : CallState.OUTGOING_AUDIO_CALLING;
        } else {
            state = video ? CallState.INCOMING_VIDEO_CALLING : CallState.INCOMING_AUDIO_CALLING;
        }
        manager.setCallState(state);
        controller.onCallStateChange(state);
        if (manager.getCallState() != state) {
            // mission mode may have accepted (or hung up) at once from the state change
            return;
        }
        if (outgoing) {
            manager.handleRingState(CallPhase.OUT_TO);
            manager.joinChannel();
        } else {
            manager.handleRingState(CallPhase.RING);
        }
    }

    /** The call went on in the floating window: show its state and video again. */
    private void resumeCall() {
        manager.registerListeners();
        controller.onCallStateChange(manager.getCallState());
        if (manager.isVideoCall() && manager.isCallConnected()) {
            onLocalPreviewReady(manager.getLocalPreview());
            try {
                controller.onRemoteJoin(Integer.parseInt(manager.getPeerId()));
            } catch (NumberFormatException ignored) {
                // a peer id that is no number has no video stream to show
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (manager.isCallConnected()) {
            // a running call goes on in the floating window
            manager.showFloatingWindow();
            if (manager.getFloatingView() != null) {
                finish();
            }
        } else {
            manager.hangUp(true);
        }
    }

    @Override
    protected void onDestroy() {
        if (controller != null) {
            controller.release();
        }
        if (manager != null && manager.getFloatingView() == null && isFinishing()) {
            // no floating window took over: this screen no longer listens
            manager.setCallListener(null);
        }
        super.onDestroy();
    }

    // ---------------------------------------------------------------- CallStateListener

    @Override
    public void onCallReady() {
    }

    @Override
    public void bindPreprocessor(BeautySelectListener callback, BeautyConfig config) {
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        runOnUiThread(() -> controller.onRemoteJoin(uid));
    }

    @Override
    public void onCallStopped() {
        runOnUiThread(this::finish);
    }

    @Override
    public void onCallStateChanged(CallState callState) {
        runOnUiThread(() -> controller.onCallStateChange(callState));
    }

    @Override
    public void onSnapshotRequested() {
        runOnUiThread(() -> controller.resetVideoView());
    }

    @Override
    public void onRemoteVideoMuted(int uid, boolean muted) {
        runOnUiThread(() -> controller.setUserVideoState(uid, muted));
    }

    @Override
    public void onJoinResult(boolean success) {
    }

    @Override
    public void onDurationChanged(long baseTime) {
        runOnUiThread(() -> controller.onCallTimeUpdate(baseTime));
    }

    @Override
    public void onLocalPreviewReady(SurfaceView surfaceView) {
        if (surfaceView == null) {
            return;
        }
        runOnUiThread(() -> {
            if (surfaceView.getParent() instanceof ViewGroup) {
                ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
            }
            surfaceView.setZOrderMediaOverlay(true);
            controller.setRemoteSurface(surfaceView);
        });
    }

    @Override
    public void onMediaReady() {
    }

    @Override
    public void onCheckDone() {
        runOnUiThread(() -> controller.pauseVideoPanel());
    }

    @Override
    public void onRelease() {
    }
}
