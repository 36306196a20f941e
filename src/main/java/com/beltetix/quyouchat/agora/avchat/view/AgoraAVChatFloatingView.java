/*
 * Draws a call in a small overlay window and lets the user move it or tap it. The constructor
 * inflates the layout and picks the audio or video part from the manager's isVideoCall at that
 * moment; nothing here switches that choice later. The manager takes the listener from
 * getAgoraAVChatStateListener, and its callbacks render the peer's video, clear it, hide it on
 * mute and print the voice-call time. Dragging moves the window through WindowManager, using the
 * params handed over by applyLayoutParams. Until that call a drag moves nothing and only a tap
 * works.
 */
package com.beltetix.quyouchat.agora.avchat.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.avchat.call.AgoraAVChatManager;
import com.beltetix.quyouchat.avchat.call.CallState;
import com.beltetix.quyouchat.avchat.call.CallStateListener;
import com.beltetix.quyouchat.beauty2.BeautyConfig;
import com.beltetix.quyouchat.beauty2.BeautySelectListener;

import java.util.Locale;

import io.agora.rtc.mediaio.AgoraTextureView;
import io.agora.rtc.mediaio.MediaIO;

/**
 * The small window a call shrinks to (shown over every screen by the manager): the peer's video
 * for a video call, the running time for a voice call. It can be dragged; a tap brings the call
 * screen back (AgoraAVChatManager.endCall). While shown it is the manager's call listener.
 */
public class AgoraAVChatFloatingView extends FrameLayout {

    private final View audioLayout;
    private final TextView audioTimeText;
    private final View videoLayout;
    private final FrameLayout videoContainer;
    /**
     * This is the same params object the window is laid out with; a drag changes x and y in place,
     * then pushes the object back to WindowManager.
     */
    private WindowManager.LayoutParams layoutParams;

    /**
     * The finger's raw screen position and the window's x and y, both taken at ACTION_DOWN. Each
     * move sets the position to start plus total finger offset, so rounding does not build up over
     * many events.
     */
    private float downRawX;
    private float downRawY;
    private int downX;
    private int downY;
    /**
     * Set on the first move of 5 px or more and kept until the next ACTION_DOWN, so a drag that
     * comes back to its start still does not count as a tap.
     */
    private boolean moved;

    private final CallStateListener stateListener = new CallStateListener() {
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
            // Each decoded first frame rebuilds the view for that uid and replaces any earlier
            // one.
            showRemoteVideo(uid);
        }

        @Override
        public void onCallStopped() {
            videoContainer.removeAllViews();
        }

        @Override
        public void onCallStateChanged(CallState callState) {
        }

        @Override
        public void onSnapshotRequested() {
        }

        @Override
        public void onRemoteVideoMuted(int uid, boolean muted) {
            // INVISIBLE rather than GONE keeps the container's size, so the window does not shrink
            // while the peer's camera is off.
            videoContainer.setVisibility(muted ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public void onJoinResult(boolean success) {
        }

        @Override
        public void onDurationChanged(long baseTime) {
            // baseTime is taken as milliseconds: 125000 gives 125 s and shows "02:05". Minutes do
            // not wrap at an hour, so 3725 s shows "62:05".
            long seconds = baseTime / 1000;
            audioTimeText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        }

        @Override
        public void onLocalPreviewReady(SurfaceView surfaceView) {
        }

        @Override
        public void onMediaReady() {
        }

        @Override
        public void onRelease() {
            videoContainer.removeAllViews();
        }
    };

    public AgoraAVChatFloatingView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.agora_avchat_floating_window, this, true);
        audioLayout = findViewById(ViewIds.agora_avchat_float_window_audio_layout);
        audioTimeText = findViewById(ViewIds.agora_avchat_float_window_audio_time);
        videoLayout = findViewById(ViewIds.agora_avchat_float_window_video_camera_layout);
        videoContainer = findViewById(ViewIds.agora_avchat_float_window_video_view);
        // Read once here; a call that changes between voice and video keeps the layout it opened
        // with.
        boolean video = AgoraAVChatManager.getInstance().isVideoCall();
        audioLayout.setVisibility(video ? View.GONE : View.VISIBLE);
        videoLayout.setVisibility(video ? View.VISIBLE : View.GONE);
    }

    public void applyLayoutParams(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public CallStateListener getAgoraAVChatStateListener() {
        return stateListener;
    }

    /** The peer's video is drawn into a texture view of its own inside the window. */
    private void showRemoteVideo(int uid) {
        videoContainer.removeAllViews();
        // With no engine the container stays empty, because the old view was already removed.
        if (AgoraAVChatManager.getInstance().getRtcEngine() == null) {
            return;
        }
        AgoraTextureView textureView = new AgoraTextureView(getContext());
        // The texture view is set for byte-array buffers in I420 pixel format before the engine is
        // told to draw into it.
        textureView.setBufferType(MediaIO.BufferType.BYTE_ARRAY);
        textureView.setPixelFormat(MediaIO.PixelFormat.I420);
        videoContainer.addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AgoraAVChatManager.getInstance().getRtcEngine().setRemoteVideoRenderer(uid, textureView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Without params the drag would start from 0,0, but the move branch below also
                // needs params, so nothing moves.
                downX = layoutParams != null ? layoutParams.x : 0;
                downY = layoutParams != null ? layoutParams.y : 0;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Example: dx 3 and dy 4 stays a tap, while dx 5 starts a drag.
                if (Math.abs(dx) >= 5 || Math.abs(dy) >= 5) {
                    moved = true;
                }
                if (moved && layoutParams != null && getParent() != null) {
                    // Example: window at x=100 and finger moved 30.7 px right gives x=130, because
                    // the cast cuts off the fraction.
                    layoutParams.x = downX + (int) dx;
                    layoutParams.y = downY + (int) dy;
                    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                    // Runs only while the view has a parent, meaning it is attached, since
                    // updateViewLayout needs a view that is already in the window.
                    wm.updateViewLayout(this, layoutParams);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only a release without a drag counts as a click.
                if (!moved) {
                    performClick();
                }
                break;
            default:
                break;
        }
        // Every event is consumed, including ACTION_CANCEL and the other actions handled by the
        // default case, so no touch on the window reaches what lies under it.
        return true;
    }

    @Override
    public boolean performClick() {
        // super.performClick sends the accessibility click event and runs any OnClickListener
        // before the manager is called.
        super.performClick();
        AgoraAVChatManager.getInstance().endCall();
        return true;
    }
}
