// Stand-in for the Qiniu PLDroid streaming SDK (com.qiniu.pili.droid.streaming.MediaStreamingManager).
// No camera, encoder or network here: prepare reports PREPARING then READY, starting a stream with a
// publish URL reports CONNECTING then STREAMING, stopping reports SHUTDOWN. State changes arrive on
// the main looper. No frame is captured, so the preview and surface callbacks never fire. The SDK
// owns the preview view's renderer: here one that draws nothing, so the view's GL thread exists
// (work queued on it runs) but no frame is ever drawn.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class MediaStreamingManager {
    private final Context context;
    private final GLSurfaceView glSurfaceView;
    private final AVCodecType codecType;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private StreamingStateChangedListener stateListener;
    private StreamingSessionListener sessionListener;
    private SurfaceTextureCallback surfaceTextureCallback;
    private StreamingPreviewCallback previewCallback;
    private CameraStreamingSetting cameraSetting;
    private MicrophoneStreamingSetting microphoneSetting;
    private StreamingProfile profile;
    private boolean encodingMirror;
    private boolean prepared;
    private boolean paused;
    private boolean streaming;
    private boolean pictureStreaming;
    private boolean destroyed;

    public MediaStreamingManager(Context context, GLSurfaceView glSurfaceView, AVCodecType codecType) {
        this.context = context;
        this.glSurfaceView = glSurfaceView;
        this.codecType = codecType;
        glSurfaceView.setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(javax.microedition.khronos.opengles.GL10 gl, javax.microedition.khronos.egl.EGLConfig config) {
            }

            @Override
            public void onSurfaceChanged(javax.microedition.khronos.opengles.GL10 gl, int width, int height) {
            }

            @Override
            public void onDrawFrame(javax.microedition.khronos.opengles.GL10 gl) {
            }
        });
    }

    private void report(final StreamingState state) {
        mainHandler.post(() -> {
            if (!destroyed && stateListener != null) {
                stateListener.onStateChanged(state, null);
            }
        });
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        this.stateListener = listener;
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
        this.sessionListener = listener;
    }

    public void setSurfaceTextureCallback(SurfaceTextureCallback callback) {
        this.surfaceTextureCallback = callback;
    }

    public void setStreamingPreviewCallback(StreamingPreviewCallback callback) {
        this.previewCallback = callback;
    }

    public boolean prepare(CameraStreamingSetting camera, MicrophoneStreamingSetting microphone,
                           StreamingProfile profile) {
        if (destroyed || profile == null) return false;
        this.cameraSetting = camera;
        this.microphoneSetting = microphone;
        this.profile = profile;
        this.prepared = true;
        report(StreamingState.PREPARING);
        report(StreamingState.READY);
        return true;
    }

    public void setStreamingProfile(StreamingProfile profile) {
        this.profile = profile;
    }

    public void setEncodingMirror(boolean mirror) {
        this.encodingMirror = mirror;
    }

    public synchronized boolean startStreaming() {
        if (destroyed || !prepared || profile == null || profile.getPublishUrl() == null) {
            return false;
        }
        if (!streaming) {
            streaming = true;
            report(StreamingState.CONNECTING);
            report(StreamingState.STREAMING);
        }
        return true;
    }

    public synchronized boolean stopStreaming() {
        if (!streaming) return false;
        streaming = false;
        pictureStreaming = false;
        report(StreamingState.SHUTDOWN);
        return true;
    }

    /** Switches between camera frames and the still picture from the profile; only while streaming. */
    public synchronized boolean togglePictureStreaming() {
        if (!streaming) return false;
        pictureStreaming = !pictureStreaming;
        return true;
    }

    public boolean resume() {
        if (destroyed || !prepared) return false;
        paused = false;
        return true;
    }

    public void pause() {
        paused = true;
    }

    public void destroy() {
        streaming = false;
        prepared = false;
        destroyed = true;
    }
}
