/*
 * Runs one audio or video call at a time on an Agora RtcEngine through a lazily built singleton.
 * setCallInfo stores the peer, the server check data and a generated call id; initEngine creates
 * the engine; and joinChannel enters the channel named by rtId, or acceptCall does so for incoming
 * calls after a server charge check. Engine callbacks move callState to AUDIO or VIDEO when the
 * peer's uid joins, start the stats reporter, and forward events to the single current
 * CallStateListener, which is swapped between the call screen and a floating overlay. Delayed
 * Runnables posted through ThreadUtils drive ringing, no-response and join timeouts. hangUp
 * settles billing, and reset then clears every call field and destroys the engine, so initEngine
 * must run again before the next call.
 */
package com.beltetix.quyouchat.avchat.call;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Toast;

import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.agora.avchat.view.AVChatHuatiFloatView;
import com.beltetix.quyouchat.agora.avchat.view.AgoraAVChatFloatingView;
import com.beltetix.quyouchat.agora.avchat.view.AvChatToast;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.avchat.call.CallNotifier.NotifyState;
import com.beltetix.quyouchat.beauty.BeautyPreprocessor;
import com.beltetix.quyouchat.avchat.capture.BeautyVideoSource;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.effect.engine.BeautyEffects;
import com.beltetix.quyouchat.beauty2.BeautyConfig;
import com.beltetix.quyouchat.beauty2.BeautyConfigImpl;
import com.beltetix.quyouchat.beauty2.BeautySelectListener;
import com.beltetix.quyouchat.bean.http.ImCheckResponse;
import com.beltetix.quyouchat.chatstatus.ChatStatusHelper;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.event.ServiceLocator;
import com.beltetix.quyouchat.event.video.VideoConfig;
import com.beltetix.quyouchat.task.TaskManager;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.beltetix.quyouchat.crash.CrashLogger;
import app.async.ThreadUtils;
import com.mt.http.net.HttpBaseResponse;
import com.netease.nim.uikit.business.session.helper.RechargeHelper;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.capture.video.camera.VideoModule;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;

import kotlin.Unit;

import java.util.Random;

public class AgoraAVChatManager {

    private static AgoraAVChatManager instance;

    /**
     * Overlay added by showFloatingWindow; removeFloatingViews removes it from the WindowManager
     * and clears it.
     */
    private AgoraAVChatFloatingView floatingView;
    /**
     * Set from outside through setHuatiFloatView; removed only when removeFloatingViews is passed
     * true, as reset does, so endCall keeps it on screen.
     */
    private AVChatHuatiFloatView huatiFloatView;

    /**
     * Null until initEngine succeeds and again after reset; most engine-facing methods return
     * early while it is null.
     */
    private RtcEngine rtcEngine;
    /**
     * The only receiver of call events. showFloatingWindow replaces it with the overlay's
     * listener, and endCall, showFloatingWindow and reset clear it.
     */
    private CallStateListener callListener;
    /**
     * One-shot: deliverSnapshot hands the next bitmap to it and then drops it.
     */
    private SnapshotCallback snapshotCallback;
    /**
     * Created lazily by getVideoConfig and dropped in reset, so each call starts from a new
     * BeautyConfigImpl.
     */
    private BeautyConfig videoConfig;

    private CameraVideoManager cameraManager;
    /**
     * Created by startLocalPreview on the main thread; cleared when the engine reports leaving the
     * channel.
     */
    private SurfaceView localPreview;

    /**
     * hangUp reports the call only when this and chargeConfirmed are both true; hangUp and reset
     * clear both.
     */
    private boolean timerFinished = false;
    private boolean chargeConfirmed = false;
    /**
     * Runs for 10000 ms with 1000 ms ticks; onTick does nothing. onUserJoined starts it only when
     * TaskManager reports the eighth or ninth task done. After 10 s of connected call, onFinish
     * asks ChatStatusHelper to check the chat history with the peer and stores the answer in
     * chargeConfirmed. hangUp cancels the timer.
     */
    private CountDownTimer chargeTimer = new CountDownTimer(10000, 1000) {
        // Adapts the Kotlin callback, which must return Unit, so the lambda can write the outer
        // chargeConfirmed field.
        private Unit setChargeConfirmed(Boolean confirmed) {
            chargeConfirmed = confirmed;
            return null;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The gender is turned into a string by concatenating it with "".
            ChatStatusHelper.Companion.getInstance().checkChatHistory("" + AppConfig.getInstance().getGender(), peerId, confirmed -> setChargeConfirmed(confirmed));
            timerFinished = true;

        }
    };

    /**
     * INVALID means no call. isCallActive and isCalling test for any other value, and reset puts
     * it back.
     */
    private CallState callState = CallState.INVALID;

    private boolean speakerOn = true;
    private boolean micMuted = false;
    private boolean joinedChannel = false;
    /**
     * 1 audio, 2 video, matching the CallType codes; 0 after reset.
     */
    private int callType;
    private String callId;
    private int price;
    private int income;
    private String peerId;
    private String sessionId;
    /**
     * -1 after reset; stamped by setCallState on connecting. updateCallDuration requires a value
     * above 0.
     */
    private long startTime;
    private String rtId;
    /**
     * Filled by setCallInfo, set to 3 by endCall, and set back to 0 by reset.
     */
    private int hangupReason;
    /**
     * A value of 1 on a video call makes isIllegalVideo true.
     */
    private int illegal;
    private String hangupMsg;
    private int illegalSeconds;
    /**
     * Taken from setCallInfo's createChatWindow. acceptCall contacts the server only when this is
     * true; when it is false, acceptCall hangs up and opens the recharge dialog.
     */
    private boolean needsRecharge;

    /**
     * Builds on first use a CameraVideoManager whose preprocessor is a BeautyPreprocessor over the
     * current config, capturing at 960x720 and 20 fps. It then seeds that preprocessor with the
     * config's filter and makeup and no sticker.
     */
    private CameraVideoManager getCameraManager() {
        if (cameraManager == null) {
            BeautyPreprocessor beautyPreprocessor = new BeautyPreprocessor(AppContext.getContext(), getVideoConfig());
            // The field is assigned before the getPreprocessor2 calls below; those calls come back
            // into this method, and assigning later would make them build again.
            cameraManager = new CameraVideoManager(AppContext.getContext(), beautyPreprocessor);
            cameraManager.setPictureSize(960, 720);
            cameraManager.setFrameRate(20);

            getPreprocessor2().setFilterPath(getVideoConfig().getFilterPath2());
            getPreprocessor2().setStickerPath(null);
            getPreprocessor2().setMakeupPath(getVideoConfig().getMakeupsPath2());
            getPreprocessor2().setNamedBeautyParam(getVideoConfig().getMakeupsPath2(), getVideoConfig().getMakeupsStrength2());
        }
        return cameraManager;
    }

    /**
     * Double-checked locking: only the first caller that finds instance null inside the lock
     * constructs it.
     */
    public static AgoraAVChatManager getInstance() {
        if (instance == null) {
            synchronized (AgoraAVChatManager.class) {
                if (instance == null) {
                    instance = new AgoraAVChatManager();
                }
            }
        }
        return instance;
    }

    private AgoraAVChatManager() {
    }

    public int getCallType() {
        return callType;
    }

    public String getCallId() {
        return callId;
    }

    public AVChatHuatiFloatView getHuatiFloatView() {
        return huatiFloatView;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getIllegalSeconds() {
        return illegalSeconds;
    }

    public int getIncome() {
        return income;
    }

    public SurfaceView getLocalPreview() {
        return localPreview;
    }

    public int getPrice() {
        return price;
    }

    public String getPeerId() {
        return peerId;
    }

    public String getRtId() {
        return rtId;
    }

    /**
     * Forwards beauty choices to the live preprocessor. registerListeners passes it to the call
     * listener, and showBeautyPanel passes it to the popup. Each method goes through
     * getPreprocessor2, which builds the camera manager if none exists.
     */
    private final BeautySelectListener effectListener = new BeautySelectListener() {
        @Override
        public void onReset() {
            getPreprocessor2().resetDefaults();
        }

        @Override
        public void onMakeupsSelected(String path) {
            getPreprocessor2().setMakeupPath(path);
        }

        @Override
        public void onMakeupsStrengthChanged(String path, float strength) {
            getPreprocessor2().setNamedBeautyParam(path, strength);
        }

        @Override
        public void onBeautyChanged(float second, int type, boolean isOpen) {
            getPreprocessor2().setBeautyParam(type, second, isOpen);
        }

        @Override
        public void onFilterSelected(String path) {
            getPreprocessor2().setFilterPath(path);
        }

        @Override
        public void onMakeupsCleared() {
            getPreprocessor2().clearMakeup();
        }

        @Override
        public void onFilterCleared() {
            getPreprocessor2().setFilterPath(null);
        }
    };

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    /**
     * Casts the camera manager's preprocessor to BeautyEffects, building the camera manager first
     * when needed.
     */
    public BeautyEffects getPreprocessor2() {
        return (BeautyEffects) getCameraManager().getPreprocessor();
    }

    public int getHangupReason() {
        return hangupReason;
    }

    public String getHangupMsg() {
        return hangupMsg;
    }

    /**
     * A connected call is billed through chargeSession, and a call still ringing is refused
     * through refuseFastIM with 0. The listener is then told the call stopped, the charge timer is
     * cancelled, and the task mark may be reported. reset runs last because the billing requests
     * are built from peerId, sessionId, rtId and callType, which reset clears.
     */
    public void hangUp(boolean isByLocal) {

        if (this.isCallConnected()) {
            chargeSession(isByLocal);
        } else if (isCallActive()) {
            new RechargeHelper().refuseFastIM(peerId, CallType.fromCode(callType), sessionId, 0, rtId);
        }

        if (callListener != null) {
            callListener.onCallStopped();
        }
        // Cancelled here so that onFinish cannot fire after the call has ended.
        chargeTimer.cancel();
        // report only when the timer ran out and the history check confirmed
        if (timerFinished && chargeConfirmed) {

            reportCallState();
            timerFinished = false;
            chargeConfirmed = false;
        }
        reset();
    }


    /**
     * Creates the engine with the value from VideoConfig.getToken() and rtcEventHandler. On
     * failure it logs, records the error and leaves rtcEngine null, which makes joinChannel,
     * startVideo and the mute and speaker setters do nothing. The live-broadcasting profile set
     * here pairs with the broadcaster role that joinChannel sets.
     */
    public void initEngine() {

        try {
            VideoConfig videoConfig = ServiceLocator.getService(VideoConfig.class);
            rtcEngine = RtcEngine.create(AppContext.getContext(), videoConfig.getToken(), rtcEventHandler);
        } catch (Exception e) {
            Logger.getInstance().error("AgoraAVChatManager", Log.getStackTraceString(e));
            CrashLogger.logError("Crash", e, "NEED TO check rtc sdk init fatal error\n");
            return;
        }
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);


    }

    public boolean isAudioCall() {
        return this.callType == 1;
    }

    public boolean isCallConnected() {
        return this.callState == CallState.VIDEO || this.callState == CallState.AUDIO;
    }

    public boolean isMicMuted() {
        return micMuted;
    }

    public boolean isSameRtId(String rtId) {
        // Returns false when either id is null, so two nulls never match.
        return this.rtId != null && rtId != null && this.rtId.equals(rtId);
    }

    public boolean isCallActive() {
        return this.callState != CallState.INVALID;
    }

    /** A call is ringing or running. */
    public boolean isCalling() {
        return isCallActive();
    }


    public boolean isVideoCall() {
        return this.callType == 2;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    /**
     * Agora engine callbacks. Those that react to the peer first compare the uid, written as a
     * decimal string, with peerId; for example, uid 12345 matches peerId "12345".
     */
    private final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            Logger.getInstance().debug("AgoraAVChatManager", "onFirstRemoteAudioFrame");
            // Frame events that arrive before onUserJoined has made the call connected are
            // dropped.
            if (isCallConnected() && callListener != null) {
                callListener.onFirstRemoteAudioFrame(uid, elapsed);
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            Logger.getInstance().debug("AgoraAVChatManager", "onFirstRemoteVideoDecoded");
            if (isCallConnected() && callListener != null) {
                callListener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            // Clearing this means getLocalPreview and showFloatingWindow see no preview after the
            // channel is left.
            localPreview = null;
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            Logger.getInstance().debug("AgoraAVChatManager", "onUserJoined:" + uid + ",callState=" + callState);

            // Any other user joining the channel is ignored.
            if (!(String.valueOf(uid)).equals(peerId)) {
                return;
            }

            // A repeated join of the peer does not restart the timer or fire the state change
            // again.
            if (isCallConnected()) return;


            // Cancels the 5 s join timeout that joinChannel posts for incoming calls.
            ThreadUtils.removeCallbacks(joinTimeoutTask);

            if (getInstance().isAudioCall()) {
                setCallState(CallState.AUDIO);
            } else {
                setCallState(CallState.VIDEO);
            }

            // set status
            speakerOn = rtcEngine.isSpeakerphoneEnabled();

            // Applies any mute chosen before the call connected.
            if (micMuted) {
                rtcEngine.muteLocalAudioStream(true);
            } else {
                rtcEngine.muteLocalAudioStream(false);
            }
            if (TaskManager.Companion.getInstance().isEighthTaskDone() || TaskManager.Companion.getInstance().isNinthTaskDone()) {
                chargeTimer.start();
            }
            // Stops the ringing notifier and the pending ring and no-response tasks.
            handleRingState(CallPhase.STOP);
            if (callListener != null) {
                callListener.onCallStateChanged(callState);
            }

            // Video calls open the local preview only once the peer is in.
            if (isVideoCall()) {
                startLocalPreview();
            }
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            if (callListener != null) {
                callListener.onRemoteVideoMuted(uid, muted);
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {

            // The peer leaving counts as a remote hang-up; hangUp runs on the main thread.
            if ((String.valueOf(uid)).equals(peerId)) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        hangUp(false);
                    }
                });

            }
        }
    };
    /**
     * Posted 5 s after a successful join on an incoming call. If the peer has not joined by then,
     * it shows a toast and hangs up as local. onUserJoined and reset cancel it.
     */
    private Runnable joinTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (!isCallConnected()) {
                ChatUtils.showToast("对方已挂断 code : 1002");

                hangUp(true);
            }
        }
    };

    /**
     * Posted 3 s after OUT_TO; moves the notifier to RING.
     */
    private Runnable ringTask = new Runnable() {
        @Override
        public void run() {
            handleRingState(CallPhase.RING);
        }
    };

    /**
     * Posted 30 s after OUT_TO. Its NO_RESPONSE phase posts noResponseTimeoutTask 5 s later, so an
     * unanswered outgoing call ends about 35 s after OUT_TO.
     */
    private Runnable noResponseTask = new Runnable() {
        @Override
        public void run() {
            handleRingState(CallPhase.NO_RESPONSE);
        }
    };

    private Runnable noResponseTimeoutTask = new Runnable() {
        @Override
        public void run() {

            ChatUtils.showToast(AppContext.getContext().getString(StringResourceIds.avchat_call_no_response));
            hangUp(true);
        }
    };


    /**
     * joinedChannel blocks a second join. Video calls start capture before joining, and a result
     * of 0 means success.
     */
    public void joinChannel() {
        if (joinedChannel) return;

        if (this.isVideoCall()) {
            startVideo();
        }
        if (rtcEngine != null) {
            rtcEngine.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
            int res = rtcEngine.joinChannel(null, rtId, "", AppConfig.getInstance().getGender());
            Logger.getInstance().debug("AgoraAVChatManager", "joinChannel:" + res + ",rt_id:" + rtId);
            // Both the success handling and the failure handling run only while a listener is set;
            // without one the result is only logged.
            if (callListener != null) {
                if (res == 0) {
                    joinedChannel = true;
                    callListener.onJoinResult(true);
                    if (callState == CallState.INCOMING_AUDIO_CALLING || callState == CallState.INCOMING_VIDEO_CALLING) {
                        // Only incoming calls get this join timeout; outgoing calls rely on the
                        // ring and no-response tasks.
                        ThreadUtils.postDelayed(joinTimeoutTask, 5000);
                    }
                } else {
                    ChatUtils.showToast("对方已挂断 code : 1001");
                    hangUp(true);
                }
            }
        }
    }

    public boolean isIllegalVideo() {

        boolean flag = isVideoCall() && illegal == 1;

        return flag;
    }

    public void switchCamera2() {
        if (rtcEngine == null) {
            return;
        }
        getCameraManager().switchCamera();
    }


    /**
     * Each call makes a new SurfaceView on the main thread, binds it to the camera manager and
     * hands it to the listener.
     */
    public void startLocalPreview() {

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                localPreview = new SurfaceView(AppContext.getContext());
                getCameraManager().setLocalPreview(localPreview);
                if (callListener != null) {
                    callListener.onLocalPreviewReady(localPreview);
                }
            }
        });


    }

    /**
     * Does nothing unless a call is active. With needsRecharge set, receiveAVChat asks the server.
     * Result 1 leaves any floating room, reads the illegal flag from the response and joins the
     * channel. Results -5 and -10008 hang up and open the recharge dialog. A null response means a
     * network failure, and any other result shows the server's message; every one of these
     * failures also hangs up.
     */
    public void acceptCall() {
        if (isCallActive()) {
            if (needsRecharge) {
                RechargeHelper helper = new RechargeHelper();
                helper.setRechargeResultListener(new RechargeHelper.RechargeResultListener() {
                    @Override
                    public void result(HttpBaseResponse responese) {
                        if (responese == null) {
                            hangUp(true);
                            ChatUtils.showToast(AppContext.getContext().getString(StringResourceIds.fail_to_net));
                            return;
                        }
                        if (responese.getResult() == 1) {

                            if (RoomManager.getInstance().isFloatingVisible()) {
                                RoomManager.getInstance().leaveRoom(AppContext.getContext());
                            }
                            ImCheckResponse fastIMResponse1 = (ImCheckResponse) responese;
                            illegal = fastIMResponse1.getData().getIllegal();
                            AgoraAVChatManager.this.joinChannel();

                        } else if (responese.getResult() == -5) {
                            hangUp(true);
                            showRechargeDialog();
                        } else if (responese.getResult() == -10008) {
                            hangUp(true);
                            showRechargeDialog();
                        } else {
                            hangUp(true);
                            ChatUtils.showToast(responese.getMsg());
                        }

                    }
                });

                helper.receiveAVChat(peerId, CallType.fromCode(callType), sessionId, rtId);
            } else {
                hangUp(true);
                showRechargeDialog();
            }

        }

    }

    private void leaveChannel() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
    }

    /**
     * Reports the milliseconds since startTime. The startTime > 0 test skips the time before
     * connecting and after reset, when startTime is -1. For example, connected at T and called at
     * T+65000, it reports 65000 to the listener and to the stats reporter.
     */
    void updateCallDuration() {
        if (callListener != null && startTime > 0) {
            long duration = System.currentTimeMillis() - startTime;
            callListener.onDurationChanged(duration);
            if (statsReporter != null) {
                statsReporter.onTimeTick(duration);
            }
        }
    }

    /**
     * OUT_TO schedules the ring and no-response tasks, and STOP dismisses the notifier and cancels
     * all three tasks. Any phase other than the four tested here does nothing.
     */
    public void handleRingState(CallPhase phase) {
        if (phase == CallPhase.OUT_TO) {
            CallNotifier.getInstance().setState(NotifyState.CONNECTING);
            ThreadUtils.postDelayed(ringTask, 3 * 1000);
            ThreadUtils.postDelayed(noResponseTask, 30 * 1000);
        } else if (phase == CallPhase.RING) {
            CallNotifier.getInstance().setState(NotifyState.RING);
        } else if (phase == CallPhase.NO_RESPONSE) {
            CallNotifier.getInstance().setState(NotifyState.NO_RESPONSE);
            ThreadUtils.postDelayed(noResponseTimeoutTask, 5 * 1000);
        } else if (phase == CallPhase.STOP) {
            CallNotifier.getInstance().dismiss();
            ThreadUtils.removeCallbacks(ringTask);
            ThreadUtils.removeCallbacks(noResponseTask);
            ThreadUtils.removeCallbacks(noResponseTimeoutTask);
        }
    }

    public void setCallListener(CallStateListener callListener) {
        this.callListener = callListener;
    }

    /**
     * Entering AUDIO or VIDEO stamps startTime. It also starts the stats reporter on the main
     * thread; the reporter is created once and reused by later calls, because reset only calls its
     * reset(). Setting either state again stamps startTime again.
     */
    public void setCallState(CallState callState) {
        this.callState = callState;
        if (callState == CallState.AUDIO || callState == CallState.VIDEO) {
            startTime = System.currentTimeMillis();
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (statsReporter == null) {
                        statsReporter = new AgoraAvChatControl();
                    }
                    statsReporter.start2(getInstance(), isIllegalVideo());
                }
            });

        }
    }

    /**
     * checkData must be non-null. callId is the gender, then the date and time strings, then a
     * random number from 1 to 100.
     */
    public void setCallInfo(String peerId, int callType, int hangupReason, ImCheckResponse.ImCheck checkData, String sessionId, boolean createChatWindow) {
        this.peerId = peerId;
        this.callType = callType;
        this.hangupReason = hangupReason;
        this.price = checkData.getPrice();
        this.income = checkData.getIncome();
        checkData.get_mycoin();
        this.sessionId = sessionId;
        this.hangupMsg = checkData.get_hangup_msg();
        this.rtId = checkData.getRt_id();
        this.illegal = checkData.getIllegal();
        this.illegalSeconds = checkData.getIllegal_seconds();
        this.needsRecharge = createChatWindow;
        int rand = new Random().nextInt(100) + 1;
        long currentTime = System.currentTimeMillis();

        String date = TimeUtil.getDateString(currentTime);
        String time = TimeUtil.getTimeString(currentTime);
        date = date + time;
        this.callId = AppConfig.getInstance().getGender() + date + rand;
    }

    public void setHuatiFloatView(AVChatHuatiFloatView huatiFloatView) {
        this.huatiFloatView = huatiFloatView;
    }

    // mute/unmute the microphone
    public void setMicMuted(boolean muted) {
        if (rtcEngine == null) {
            return;
        }

        // The flag changes only while an engine exists; onUserJoined applies it again on connect.
        this.micMuted = muted;
        rtcEngine.muteLocalAudioStream(micMuted);
    }

    /**
     * Makes the engine take frames from BeautyVideoSource instead of its own camera and encode
     * them at 640x480, 15 fps, bitrate 500 and fixed portrait. It then starts the camera capture
     * that feeds that source.
     */
    public void startVideo() {
        if (rtcEngine == null) {
            return;
        }

        rtcEngine.enableVideo();
        rtcEngine.setVideoSource(new BeautyVideoSource(VideoModule.instance(), 0));

        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 500, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        getCameraManager().startCapture();
    }

    // switch between speaker/headset
    public void setSpeakerOn(boolean speakerOn) {
        if (rtcEngine != null) {
            // The preference is stored only while an engine exists.
            this.speakerOn = speakerOn;
            rtcEngine.setEnableSpeakerphone(speakerOn);
        }
    }

    void onCallModeChanged(int mode) {

    }

    /**
     * Marks the hang-up reason as 3, releases and drops the listener, and removes the call overlay
     * but keeps the huati view. It then starts the call screen through AvChatLauncher with the
     * peer, the type code, 3 and the session; the call state itself is not reset.
     */
    public void endCall() {
        this.hangupReason = 3;
        if (callListener != null) {
            callListener.onRelease();
            callListener = null;
        }
        removeFloatingViews(false);
        AvChatLauncher.startAvChat(peerId, (isVideoCall() ? CallType.VIDEO : CallType.AUDIO).getCode(), 3, null, getInstance().getSessionId());
    }

    /**
     * Lets the current listener's UI drive the preprocessor with effectListener and the shared
     * config.
     */
    public void registerListeners() {
        if (callListener != null) {

            callListener.bindPreprocessor(effectListener, getVideoConfig());
        }
    }

    /**
     * Cancels the timeouts first and marks the call INVALID, then clears the call fields and
     * overlays. Capture and beauty are cleared through the getters before cameraManager is
     * dropped; if it is already null, the getters build a new manager just to stop it. Finally it
     * leaves the channel, destroys the engine and clears rtcEngine and callListener.
     */
    public void reset() {

        ThreadUtils.removeCallbacks(joinTimeoutTask);
        handleRingState(CallPhase.STOP);

        callState = CallState.INVALID;
        if (statsReporter != null) {
            statsReporter.reset();
        }
        peerId = null;
        callType = 0;
        sessionId = null;
        price = 0;
        income = 0;
        startTime = -1;
        hangupMsg = null;
        rtId = null;
        illegal = 0;
        illegalSeconds = 0;
        needsRecharge = false;
        hangupReason = 0;
        callId = null;
        removeFloatingViews(true);
        floatingView = null;
        huatiFloatView = null;
        joinedChannel = false;
        timerFinished = false;
        chargeConfirmed = false;

        getCameraManager().stopCapture();
        getPreprocessor2().clearMakeup();
        getPreprocessor2().setFilterPath(null);
        videoConfig = null;
        cameraManager = null;

        leaveChannel();
        RtcEngine.destroy();
        micMuted = false;
        rtcEngine = null;
        callListener = null;
    }

    /**
     * Pass false to keep the huati view, as endCall does; reset passes true.
     */
    private void removeFloatingViews(boolean removeHuati) {
        WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            if (floatingView != null) {
                windowManager.removeView(floatingView);
                floatingView = null;
            }
            if (removeHuati && huatiFloatView != null) {
                windowManager.removeView(huatiFloatView);
                huatiFloatView = null;
            }
        }
    }

    /**
     * Requests the session cost with type 3 for audio or 4 for video, and 1 when hung up locally
     * or 0 otherwise. On result 1 it shows the server message as a long AvChatToast; other results
     * use ChatUtils, and a null response shows the network-failure text.
     */
    private void chargeSession(boolean isByLocal) {
        RechargeHelper helper = new RechargeHelper();
        helper.setRechargeResultListener(new RechargeHelper.RechargeResultListener() {
            @Override
            public void result(HttpBaseResponse responese) {

                if (responese == null) {
                    ChatUtils.showToast(AppContext.getContext().getString(StringResourceIds.fail_to_net));
                    return;
                }
                ImCheckResponse chatResponse = (ImCheckResponse) responese;
                if (chatResponse.getResult() == 1) {
                    showToast(chatResponse.getMsg());
                } else {
                    ChatUtils.showToast(responese.getMsg());
                }
            }
        });
        helper.getSessionCost(peerId, isAudioCall() ? 3 : 4, isByLocal ? 1 : 0, sessionId, rtId);
    }

    void showRechargeDialog() {

        // The pay dialog opens only when an activity is on top of ActivityStack.
        BaseActivity act = (BaseActivity) (ActivityStack.getCurrentActivity());

        if (act != null) {
            LinkRouter.openPayDialog("1");
        }

    }

    /**
     * Always releases the current listener; builds the overlay only for a connected call. The
     * window type follows the SDK: application overlay from O, phone on 25, system alert below
     * that. The window is unfocusable, passes outside touches through and sits top-left at
     * floatWindowX. Once added, the overlay's listener becomes callListener. For video calls that
     * listener gets the local preview and a first-frame event carrying the peer uid parsed from
     * peerId.
     */
    public void showFloatingWindow() {
        if (callListener != null) {
            callListener.onRelease();
            callListener = null;
        }

        if (isCallConnected()) {
            final WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
            final AgoraAVChatFloatingView floatingView = new AgoraAVChatFloatingView(AppContext.getContext());
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT == 25) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.x = (int) ScreenMetrics.floatWindowX;
            layoutParams.y = 0;
            floatingView.applyLayoutParams(layoutParams);

            // addView and the parse of peerId are inside the try, so a failure is logged and
            // leaves no listener set.
            try {
                windowManager.addView(floatingView, layoutParams);
                this.floatingView = floatingView;
                setCallListener(floatingView.getAgoraAVChatStateListener());
                if (isVideoCall()) {
                    if (callListener != null) {
                        callListener.onLocalPreviewReady(localPreview);
                        callListener.onFirstRemoteVideoDecoded(Integer.valueOf(peerId), 0, 0, 0);
                    }
                }
            } catch (Exception e) {
                Logger.getInstance().error(e);
            }
        }
    }

    public void notifyCallConnected() {
        if (callListener != null) {
            callListener.onMediaReady();
        }
    }

    /**
     * Stores the one-shot callback and asks the current listener to capture a frame, which comes
     * back through deliverSnapshot.
     */
    public void setSnapshotCallback(SnapshotCallback snapshotCallback) {
        this.snapshotCallback = snapshotCallback;
        if (callListener != null) {
            callListener.onSnapshotRequested();
        }
    }

    public AgoraAVChatFloatingView getFloatingView() {
        return floatingView;
    }

    /**
     * A pending request gets the bitmap and is then cleared; without one, the frame goes to the
     * stats reporter.
     */
    public void deliverSnapshot(Bitmap bitmap) {
        if (snapshotCallback != null) {
            snapshotCallback.onSnapshot(bitmap);
            snapshotCallback = null;
        } else if (statsReporter != null) {
            statsReporter.onSnapshotTaken(bitmap);
        }
    }

    private void showToast(String msg) {
        try {
            AvChatToast.makeText(msg, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Logger.getInstance().error(e);
        }
    }

    /* package */ CallStateListener getCallListener() {
        return callListener;
    }

    /**
     * Created on the first connect by setCallState; it survives reset, which only calls its
     * reset().
     */
    private AgoraAvChatControl statsReporter;

    public long getStartTime() {
        return startTime;
    }

    public CallState getCallState() {
        return callState;
    }

    /**
     * Reports one task mark for video calls and another for audio calls.
     */
    private void reportCallState() {
        if (isVideoCall()) {
            TaskManager.Companion.getInstance().reportTaskMark(20106);
        } else {
            TaskManager.Companion.getInstance().reportTaskMark(20105);
        }
    }

    private BeautyConfig getVideoConfig() {
        if (videoConfig == null) {
            videoConfig = new BeautyConfigImpl();
        }
        return videoConfig;
    }

    /** The face-mask (sticker) drawn over the local video. */
    public interface MaskRenderer {
        void setMask(String path);
    }

    /** Masks go to the live preprocessor as its sticker; null takes the mask off. */
    public MaskRenderer getMaskRenderer() {
        return path -> getPreprocessor2().setStickerPath(path);
    }

    public void switchCamera() {
        switchCamera2();
    }

    /** A frame grabbed by the call screen: the pending snapshot request or the stats reporter. */
    public void saveSnapshot(Bitmap bitmap) {
        deliverSnapshot(bitmap);
    }

    /**
     * The call's phase as a number: 0 no call, 1 calling out, 2 ringing in, 3 connected.
     */
    public int getChatState() {
        if (isCallConnected()) {
            return 3;
        }
        if (callState == CallState.OUTGOING_AUDIO_CALLING || callState == CallState.OUTGOING_VIDEO_CALLING) {
            return 1;
        }
        if (callState == CallState.INCOMING_AUDIO_CALLING || callState == CallState.INCOMING_VIDEO_CALLING) {
            return 2;
        }
        return 0;
    }

    /** The peer's video is covered at first when the server flagged this video call (illegal). */
    public boolean shouldShowLargeCover() {
        return isIllegalVideo();
    }

    /** Opens the beauty panel over the current screen; its choices go to the live preprocessor. */
    public void showBeautyPanel() {
        // Does nothing without a live activity; otherwise the panel opens at the bottom of that
        // activity's decor view.
        android.app.Activity activity = ActivityStack.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        com.beltetix.quyouchat.beauty.view.BeautyPopupWindow panel =
                new com.beltetix.quyouchat.beauty.view.BeautyPopupWindow(activity, effectListener, getVideoConfig());
        panel.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
