/*
 * Keeps one shared camera live stream for a video match: it builds the capture, encoder and push
 * profile once, runs each camera frame through a beauty processor, and pushes the result to an
 * RTMP address. Calls should follow this order: initStreaming first, then startPushAsync once the
 * library reports READY; pauseStream and resumeStream switch a live push to a still picture and
 * back, and stopLiveMatch or destroyStream tear it down. A set of boolean flags shared by all
 * methods records readiness, pushing, user pause and resume state. A system overlay window can
 * hold the preview while the match screen is closed, and beauty edits from a popup panel are
 * queued onto the GL thread.
 */
package com.beltetix.quyouchat.l0.live;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.beauty.bean.BeautyParamItem;
import com.beltetix.quyouchat.beauty.view.BeautyPopupWindow;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.beauty2.BeautyConfig;
import com.beltetix.quyouchat.beauty2.BeautyConfigImpl;
import com.beltetix.quyouchat.beauty2.BeautySelectListener;
import com.beltetix.quyouchat.beauty.engine.BeautyProcessor;
import com.beltetix.quyouchat.mission.activity.QycGirlVideoMatchActivity;
import com.beltetix.quyouchat.mission.view.GirlVideoMatchFloatingView;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting.CAMERA_FACING_ID;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.SurfaceTextureCallback;

import app.async.ThreadUtils;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;

public class LiveStreamManager {
    private static final String TAG = LiveStreamManager.class.toString();
    /**
     * Lazily created singleton, so every screen and the floating window drive the same camera and
     * push session.
     */
    private static LiveStreamManager instance;
    /**
     * Preview surface the streaming library renders into; its GL thread is where every beauty call
     * is queued.
     */
    private GLSurfaceView glView;
    /**
     * Set by pauseStream and cleared by resumeStream; startPublish also reads it to stop a push
     * that finished starting after the user paused.
     */
    private boolean pausedByUser = false;
    /**
     * Ordinal of the chosen camera facing, compared with the front ordinal for each preview frame.
     */
    private int cameraFacingIndex;
    private MediaStreamingManager streamingManager;
    private StreamingProfile streamingProfile;
    /**
     * Set by the state listener; startPushAsync refuses to start until it is true.
     */
    private boolean streamReady = false;
    /**
     * True from a successful startStreaming in startPublish until stopStreamingIfActive runs.
     */
    private boolean streaming = false;
    /**
     * True only after resumeStream has resumed the manager itself rather than toggling picture
     * streaming; stopAndPause acts only when it is set.
     */
    private boolean resumed = false;
    /**
     * Mirrors the library's picture-streaming toggle and flips only when the toggle call reports
     * success.
     */
    private boolean pictureStreaming = false;
    private BeautyProcessor beautyRenderer; // OpenGL纹理处理
    private BeautyConfig beautySource; // 美颜数据存取和修改
    private StreamCallback callback;

    private GirlVideoMatchFloatingView floatingView;
    private BeautyPopupWindow beautyPanel;


    private LiveStreamManager() {
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads from both constructing one.
     */
    public static LiveStreamManager getInstance() {
        if (instance == null) {
            synchronized (LiveStreamManager.class) {
                if (instance == null) {
                    instance = new LiveStreamManager();
                }
            }
        }
        return instance;
    }

    /**
     * Pauses the stream before detaching, so the push switches to the still picture or stops
     * instead of losing its preview view; the field is nulled last, which later lets openCamera
     * and closeMatch see that no window is shown.
     */
    private void removeFloatingView() {
        if (floatingView != null) {
            pauseStream();
            WindowManager wm = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
            releaseBeauty();
            floatingView.clearViews();
            if (wm != null)
                wm.removeView(floatingView);
            floatingView = null;
        }
    }

    /**
     * Beauty state lives in a GL context, so changes must run on the surface's render thread; if
     * initStreaming has not yet created the view, the task is dropped without running.
     */
    private void runOnGlThread(Runnable r) {
        if (glView != null) {
            glView.queueEvent(r);
        }
    }


    // 相机推流状态改变回调
    private StreamingStateChangedListener stateListener = new StreamingStateChangedListener() {
        @Override
        public void onStateChanged(StreamingState state, Object extra) {
            switch (state) {
                case PREPARING:
                    Logger.getInstance().info(TAG, "onStateChanged state:preparing");
                    break;
                case READY:
                    streamReady = true;
                    Logger.getInstance().info(TAG, "onStateChanged state:ready");
                    break;
                case CONNECTING:
                    Logger.getInstance().info(TAG, "onStateChanged state:connecting");
                    break;
                case SHUTDOWN:
                    streamReady = true;
                    Logger.getInstance().info(TAG, "onStateChanged state:shutdown");
                    break;
                case UNKNOWN:
                    Logger.getInstance().info(TAG, "onStateChanged state:unknown");
                    break;
                case SENDING_BUFFER_EMPTY:
                    Logger.getInstance().info(TAG, "onStateChanged state:sending buffer empty");
                    break;
                case SENDING_BUFFER_FULL:
                    Logger.getInstance().info(TAG, "onStateChanged state:sending buffer full");
                    break;
                case IOERROR:
                    Logger.getInstance().error(TAG, "onStateChanged state:io error");
                    break;
                case DISCONNECTED:
                    Logger.getInstance().error(TAG, "onStateChanged state:disconnected");
                    break;
                default:
                    break;
            }
        }
    };

    // 相机推流回调
    private StreamingSessionListener sessionListener = new StreamingSessionListener() {
        @Override
        public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
            for (Camera.Size size : list) {
                if (size.height >= 320) {
                    return size;
                }
            }
            return null;
        }

        @Override
        public boolean onRecordAudioFailedHandled(int i) {
            return false;
        }

        @Override
        public boolean onRestartStreamingHandled(int i) {
            Logger.getInstance().info(TAG, "onRestartStreamingHandled, reconnect ...");
            return streamingManager.startStreaming();
        }

        @Override
        public int onPreviewFpsSelected(List<int[]> list) {
            return 30;
        }
    };

    /**
     * Tells the processor the frame rotation and whether the front camera is used, then lets it
     * edit the YUV bytes in place; the boolean result is handed back to the library's preview
     * callback.
     */
    private boolean onPreviewFrame(byte[] srcData,
                                   int width, int height,
                                   int rotatedDegrees,
                                   int fmt, long tsInNanoTime) {
        boolean frontCamera = (cameraFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT.ordinal());
        beautyRenderer.updateDirection(rotatedDegrees, frontCamera, false);
        return beautyRenderer.processYuvData(srcData);
    }

    /**
     * Runs on the worker thread from startPushAsync, so the callback methods are called off the
     * main thread, and the toast and closeMatch are posted to the main thread. An empty address or
     * one that fails URI parsing reports onStartFailed without touching the manager.
     */
    private boolean startPublish(String streamUrl) {
        if (TextUtils.isEmpty(streamUrl)) {
            Logger.getInstance().error(TAG, "无法获取房间信息/推流地址 !");
            if (null != callback)
                callback.onStartFailed();
            return false;
        }
        try {
            streamingProfile.setPublishUrl(streamUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            Logger.getInstance().error(TAG, "无效的推流地址 !");
            if (null != callback)
                callback.onStartFailed();
            return false;
        }

        // Profile and mirror are set right before each start because pauseStream changes both the
        // mirror and the picture frame rate.
        streamingManager.setEncodingMirror(false);
        streamingManager.setStreamingProfile(streamingProfile);
        boolean success = streamingManager.startStreaming();
        if (!success) {
            Logger.getInstance().error(TAG, "无法成功开启直播 ！");
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {

                    ChatUtils.showToast("开启失败，请稍后重试");
                    closeMatch(false);
                }
            });

            if (null != callback)
                callback.onStartFailed();
            return false;
        } else {
            if (null != callback)
                callback.onStartSucceeded();
        }
        Logger.getInstance().info(TAG, "开始直播");
        streaming = true;

        // If the user paused while the push was still starting, the just-started push is stopped
        // at once, leaving streaming false.
        if (pausedByUser) {
            stopStreamingIfActive();
        }
        return true;
    }

    /**
     * Stops and pauses the manager only when resumeStream had resumed it; resumed is cleared
     * either way, so a second call does nothing.
     */
    private void stopAndPause() {
        if (streamingManager != null && resumed) {
            streamingManager.stopStreaming();
            streamingManager.pause();
        }
        resumed = false;
    }

    /**
     * Switches the outgoing video between camera frames and the still picture set in the profile;
     * on failure the flag keeps its old value so it stays in step with the library.
     */
    private void togglePictureStreaming() {
        boolean result = streamingManager.togglePictureStreaming();
        if (!result) {
            Logger.getInstance().debug("toggle picture streaming failed!");
            return;
        }
        pictureStreaming = !pictureStreaming;
    }

    /**
     * Camera and microphone must both be granted, under request code 100, before the match screen
     * opens; a denial shows the settings dialog instead. When opened from the overlay, the window
     * is removed first and the screen is told so through the from_window extra.
     */
    private void openVideoMatch(final boolean fromWindow) {
        final Activity activity = ActivityStack.getCurrentActivity();
        if (activity == null) {
            return;
        }
        new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                if (fromWindow) {
                    removeFloatingView();
                }
                Intent intent = new Intent(activity, QycGirlVideoMatchActivity.class);
                intent.putExtra("from_window", fromWindow);
                activity.startActivity(intent);
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                com.yanzhenjie.permission.AndPermission.defaultSettingDialog(activity).show();
            }
        }).checkPermission(activity, 100, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }

    // 优先选择前置摄像头
    private CAMERA_FACING_ID pickCameraFacing() {
        CAMERA_FACING_ID cameraFacingId = CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        if (CameraStreamingSetting.hasCameraFacing(cameraFacingId)) {
            return cameraFacingId;
        }
        if (CameraStreamingSetting.hasCameraFacing(CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return CAMERA_FACING_ID.CAMERA_FACING_3RD;
        }
        return CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

    /**
     * Replays one stored beauty setting; the false last argument goes to the processor as the
     * selected flag.
     */
    private void applyBeautyParam(BeautyParamItem item) {
        beautyRenderer.adjustBeauty(item.getBeauty_type(), item.getValue(), false);
    }

    /**
     * Restores the stored filter path on the processor.
     */
    private void applyFilterParam() {
        beautyRenderer.setFilter(beautySource.getFilterPath2());
    }

    /**
     * Restores the stored makeup path together with its stored strength in one call.
     */
    private void applyBeautyLevels() {
        beautyRenderer.setMakeupWithStrength(beautySource.getMakeupsPath2(), beautySource.getMakeupsStrength2());
    }

    public void releaseBeauty() {
        Logger.getInstance().info(TAG, "onFURelease");
    }

    // 释放直播推流
    public void destroyStream() {
        Logger.getInstance().info(TAG, "onStreamDestroy");
        try {
            beautyPanel = null;
            stopStreamingIfActive();
            stopAndPause();
            releaseBeauty();
        } catch (Exception e) {
            Logger.getInstance().logException(TAG, e);
        }
        streamingManager.destroy();
    }

    /**
     * Reverses pauseStream: a push that was switched to the still picture is toggled back to
     * camera frames with mirroring off; any other case resumes the manager, starts a push and
     * marks it resumed.
     */
    public void resumeStream() {
        Logger.getInstance().info(TAG, "onStreamResume");
        if (pausedByUser && streaming) {
            streamingManager.setEncodingMirror(false);
            togglePictureStreaming();
        } else {
            streamingManager.resume();
            streamingManager.startStreaming();
            resumed = true;
        }
        pausedByUser = false;
    }

    // 停止直播 暂停直播
    public void pauseStream() {
        Logger.getInstance().info(TAG, "onStreamStop");
        pausedByUser = true;
        if (streaming) {
            streamingProfile.setPictureStreamingFps(10f);
            streamingManager.setEncodingMirror(true);
            togglePictureStreaming();
        } else {
            stopAndPause();
        }
    }

    public void setCallback(StreamCallback callback) {
        this.callback = callback;
    }

    /**
     * The panel is built once and reused until destroyStream clears it. Every listener event is
     * wrapped in runOnGlThread because the processor's beauty, filter and makeup calls need the GL
     * thread; the panel also reads and writes the same BeautyConfig that initStreaming replays at
     * start.
     */
    public void showBeautyPanel(View parent) {
        if (beautyPanel == null) {
            BeautySelectListener itemListener = new BeautySelectListener() {
                @Override
                public void onBeautyChanged(final float beautyLevel, final int beautyType,
                                            final boolean selected) {
                    runOnGlThread(new Runnable() {
                        @Override
                        public void run() {
                            adjustBeauty(beautyType, beautyLevel, selected);
                        }
                    });
                }

                @Override
                public void onFilterSelected(final String path) {
                    runOnGlThread(new Runnable() {
                        @Override
                        public void run() {
                            setFilter(path);
                        }
                    });
                }

                @Override
                public void onFilterCleared() {
                    runOnGlThread(new Runnable() {
                        @Override
                        public void run() {
                            clearFilter();
                        }
                    });
                }

                @Override
                public void onMakeupsCleared() {
                    runOnGlThread(new Runnable() {
                        @Override
                        public void run() {
                            clearMakeup();
                        }
                    });
                }

                @Override
                public void onReset() {
                    runOnGlThread(new Runnable() {
                        @Override
                        public void run() {
                            resetBeauty();
                        }
                    });
                }

                @Override
                public void onMakeupsSelected(final String path) {
                    runOnGlThread(new Runnable() {
                        @Override
                        public void run() {
                            setMakeup(path);
                        }
                    });
                }

                @Override
                public void onMakeupsStrengthChanged(final String path, final float strength) {
                    runOnGlThread(new Runnable() {
                        @Override
                        public void run() {
                            setMakeupWithStrength(path, strength);
                        }
                    });
                }

                private void resetBeauty() {
                    beautyRenderer.resetBeauty();
                }

                private void adjustBeauty(int type, float value, boolean selected) {
                    beautyRenderer.adjustBeauty(type, value, selected);
                }

                private void clearFilter() {
                    beautyRenderer.setFilter(null);
                }

                private void setFilter(String path) {
                    beautyRenderer.setFilter(path);
                }

                private void clearMakeup() {
                    beautyRenderer.clearMakeup();
                }

                private void setMakeup(String path) {
                    beautyRenderer.setMakeup(path);
                }

                private void setMakeupWithStrength(String path, float strength) {
                    beautyRenderer.setMakeupWithStrength(path, strength);
                }
            };
            beautyPanel = new BeautyPopupWindow(parent.getContext(), itemListener, beautySource);
        }
        beautyPanel.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Returns true at once when already pushing, false before READY, and otherwise true as soon as
     * the worker thread starts; the real result of the push arrives later through StreamCallback.
     */
    public boolean startPushAsync(final String rtmpUrl) {
        Logger.getInstance().info(TAG, "Rtmp:" + rtmpUrl);
        if (streaming) return true;
        if (!streamReady) return false;
        Logger.getInstance().info(TAG, "正在开启直播 ... ");
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                startPublish(rtmpUrl);
            }
        });
        thread.start();
        return true;
    }

    /**
     * While pushing, a signed request with the auth parameters is posted to the server and the
     * push stopped; the overlay is then removed in any case. With finish true the manager is also
     * stopped, paused and destroyed, so initStreaming must run again before a new push.
     */
    public void stopLiveMatch(final boolean finish) {
        if (isStreaming()) {
            final HashMap<String, String> params = ChatUtils.getAuthParams();
            String url = ServerUrls.getApiUrl("/live/videopa/on_wheat");
            SignedApi.post(url, params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
                @Override
                public void onSuccess(HttpBaseResponse hbResponse) {

                }
            });
            stopStreamingIfActive();
        }
        removeFloatingView();

        if (finish) {
            stopAndPause();
            destroyStream();
        }
    }

    /***
     * 停止直播,并返回是否已经停止了
     */
    public boolean stopStreamingIfActive() {
        if (!streaming) return true;
        streamingManager.stopStreaming();
        streaming = false;
        Logger.getInstance().info(TAG, "停止直播");
        return false;
    }

    /**
     * Gated by the LinkRouter check for 3; when the overlay window is showing, the match is opened
     * as coming from that window.
     */
    public void openCamera() {
        if (!LinkRouter.checkFunctionAvailable(3)) {
            return;
        }
        openVideoMatch(floatingView != null);
    }

    /**
     * When the match screen exists it handles stopping itself and is finished only for a close
     * from the overlay. Without that screen, a live push is stopped, and the full teardown runs
     * only when the overlay is showing.
     */
    public void closeMatch(final boolean fromWindow) {
        Activity activity = ActivityStack.findActivityByClassName(QycGirlVideoMatchActivity.class.toString());
        if (activity != null) {
            ((QycGirlVideoMatchActivity) activity).stopMatch();
            if (fromWindow) {
                activity.finish();
            }
            return;
        }
        if (!isStreaming()) {
            return;
        }
        stopLiveMatch(floatingView != null);
    }

    public void showFloatingWindow() {
        // The overlay is added to the application-wide WindowManager so it stays visible across
        // activities.
        WindowManager wm = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();

        final GirlVideoMatchFloatingView floatingView = new GirlVideoMatchFloatingView(AppContext.getContext());

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // Window type depends on API level: 26 and up use the overlay type, exactly 25 uses
        // TYPE_PHONE, and anything else, for example 24, uses TYPE_SYSTEM_ALERT.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY; // 系统提示类型,重要
        } else if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT; // 系统提示类型,重要
        }

        params.format = 1;
        // Not focusable and not touch modal, so keys and touches outside the view still go to the
        // app beneath it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;

        params.gravity = Gravity.LEFT | Gravity.TOP;

        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Offset from the left by the full screen width, so the window starts at the right side of
        // the top edge.
        params.x = screenWidth;
        params.y = 0;

        floatingView.setWindowParams(params);

        //最后将View添加到WindowManager中去
        try {
            // The field is set only after addView succeeds, so a failed add leaves floatingView as
            // it was and is only logged.
            wm.addView(floatingView, params);
            this.floatingView = floatingView;
        } catch (Exception e) {
            Logger.getInstance().printException(e);
        }
    }

    public GirlVideoMatchFloatingView getFloatingView() {
        return floatingView;
    }

    public boolean isPaused() {
        return pausedByUser;
    }

    public boolean isResumed() {
        return resumed;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public GLSurfaceView getGlView() {
        return glView;
    }

    /**
     * Must run before any push: it creates the preview view the manager and runOnGlThread use,
     * chooses the camera, builds the beauty objects, the manager and the profile, attaches the
     * listeners, then prepares the manager. The live_soft_encode preference selects software video
     * and audio codecs, otherwise hardware encoding with YUV frames as input, which is what the
     * preview callback edits.
     */
    public void initStreaming() {
        this.glView = new GLSurfaceView(AppContext.getContext());
        // 获取可用的前后置摄像头
        CAMERA_FACING_ID facing = pickCameraFacing();
        cameraFacingIndex = facing.ordinal();

        // 相机采集设置
        CameraStreamingSetting setting = new CameraStreamingSetting();
        // The library's own face beauty is off because frames go through BeautyProcessor in both
        // the texture and YUV callbacks.
        setting.setCameraFacingId(facing)
                .setContinuousFocusModeEnabled(true)
                .setRecordingHint(false)
                .setResetTouchFocusDelayInMs(3000)
                .setFocusMode("continuous-picture")
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                .setBuiltInFaceBeautyEnabled(false) //不使用推流SDK的美颜
                .setPreviewAdaptToEncodingSize(false);

        // 录音参数设置
        MicrophoneStreamingSetting audioSetting = new MicrophoneStreamingSetting();
        // Voice-communication source with echo cancellation enabled for two-way talk.
        audioSetting.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
        audioSetting.setAECEnabled(true);

        boolean live_soft_encode = (Boolean) AppConfig.getInstance().getPrefs().get("live_soft_encode", false);
        // 美颜管理类实例
        beautySource = new BeautyConfigImpl();// 美颜数据存取和修改
        beautyRenderer = new BeautyProcessor(AppContext.getContext(), beautySource); // OpenGL纹理处理
        // 创建推流Manager实例
        if (live_soft_encode) {
            streamingManager = new MediaStreamingManager(AppContext.getContext(), glView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        } else {
            streamingManager = new MediaStreamingManager(AppContext.getContext(), glView, AVCodecType.HW_VIDEO_YUV_AS_INPUT_WITH_HW_AUDIO_CODEC);
        }
        beautyRenderer.setYuvProcessEnabled(true);

        streamingProfile = new StreamingProfile();
        // The still picture sent while paused comes from the room_master_leave drawable; the
        // sending buffer's last argument is 20 * 1000 = 20000.
        streamingProfile.setVideoQuality(11)
                .setAudioQuality(10)
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                .setFpsControllerEnable(true)
                .setQuicEnable(false)
                .setYuvFilterMode(StreamingProfile.YuvFilterMode.None)
                .setPictureStreamingResourceId(DrawableResources.room_master_leave)
                .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));

        // Manual adjust mode with an adaptive range of 600 * 1024 = 614400 to 800 * 1024 = 819200
        // bits per second.
        streamingProfile.setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Manual)
                .setVideoAdaptiveBitrateRange(600 * 1024, 800 * 1024);


        streamingManager.setStreamingStateListener(stateListener);
        streamingManager.setStreamingSessionListener(sessionListener);
        // Audio at 44100 Hz with 96 * 1024 / 3 = 32768 as the bitrate argument.
        StreamingProfile.AudioProfile aProfile = new StreamingProfile.AudioProfile(44100, 96 * 1024 / 3);

        // Video profile built with 18, 1024 * 1000 = 1024000 and 24 as its numeric arguments and
        // the H.264 baseline profile.
        StreamingProfile.VideoProfile vProfile = new StreamingProfile.VideoProfile(18, 1024 * 1000, 24, StreamingProfile.H264Profile.BASELINE);
        StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(vProfile, aProfile);
        streamingProfile.setAVProfile(avProfile);
        streamingProfile.setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT); //固定竖屏
        // Portrait encoding at 368 by 640, to match the fixed PORT orientation above.
        streamingProfile.setPreferredVideoEncodingSize(368, 640);
        // Prepared last so the camera, audio and complete profile are applied together; later
        // setStreamingProfile calls in startPublish reuse this same object.
        streamingManager.prepare(setting, audioSetting, streamingProfile);

        // 推流管理类实例设置
        streamingManager.setSurfaceTextureCallback(new SurfaceTextureCallback() {
            @Override
            public void onSurfaceCreated() {
                beautyRenderer.startPlugin();
            }

            @Override
            public void onSurfaceChanged(int width, int height) {

            }

            @Override
            public void onSurfaceDestroyed() {
                beautyRenderer.destroyPlugin();
            }

            /***
             @param textureId  原始纹理ID
             @param texWidth   纹理的宽度
             @param texHeight  纹理的高度
             @param transformMatrix
             @return 美颜处理后的纹理ID
             */
            @Override
            public int onDrawFrame(int textureId, int texWidth, int texHeight, float[] transformMatrix) {
                return beautyRenderer.processTexture(textureId, texWidth, texHeight);
            }
        });
        // Hands each raw preview frame to the outer onPreviewFrame, which edits it before the
        // YUV-input encoder uses it.
        streamingManager.setStreamingPreviewCallback(
                new com.qiniu.pili.droid.streaming.StreamingPreviewCallback() {
                    @Override
                    public boolean onPreviewFrame(byte[] srcData,
                                                  int width, int height,
                                                  int rotatedDegrees,
                                                  int fmt, long tsInNanoTime) {
                        return LiveStreamManager.this.onPreviewFrame(srcData, width, height, rotatedDegrees, fmt, tsInNanoTime);
                    }
                }
        );


        //应用美颜sdk;
        for (final BeautyParamItem item : beautySource.getBeautyItems2()) {
            runOnGlThread(new Runnable() {
                @Override
                public void run() {
                    applyBeautyParam(item);
                }
            });
        }

        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                applyFilterParam();
            }
        });

        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                applyBeautyLevels();
            }
        });

    }

    /**
     * Reports the outcome of startPublish; both methods are called from its worker thread, and
     * only when a callback has been set.
     */
    public static interface StreamCallback {
        void onStartSucceeded();

        void onStartFailed();
    }
}
