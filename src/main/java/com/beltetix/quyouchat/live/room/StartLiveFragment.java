/*
 * Runs a broadcaster's capture and stream through an RtcHost created in onViewCreated. In video
 * mode it shows the local video, or local and remote side by side, in parentLayout; otherwise it
 * shows a background image. The RTC event handler feeds back into the layout. A remote user whose
 * video state reaches 1 gets a surface beside the local one. An offline user with a view is
 * removed, and the layout returns to the full-size local preview. RTMP state 4 republishes.
 * Publishing goes through reloadStream, which depends on pushReady, pushUrl and videoProfile. Many
 * methods call streamer, which only exists after onViewCreated.
 */
package com.beltetix.quyouchat.live.room;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.effect.engine.BeautyEffects;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.rtc.RtcHostImpl;
import com.beltetix.quyouchat.rtc.RtcSettings;
import com.beltetix.quyouchat.rtc.core.api.RtcHost;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import app.async.ThreadUtils;

import io.agora.rtc.IRtcEngineEventHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StartLiveFragment extends Fragment {

    private LinearLayout parentLayout;

    private ImageView bgImage;

    private RtcHost streamer;

    private String pushUrl;

    /**
     * Mirrors the last value given to setMuted, so isMuted can answer without asking the streamer.
     */
    private boolean muted = false;

    /**
     * Gates reloadStream. While this is false, publishes triggered by startPublish,
     * setVideoProfile or RTMP state 4 do nothing.
     */
    private boolean pushReady = false;

    /**
     * Passed to publishStream. setVideoProfile only republishes when the value actually changes.
     */
    private int videoProfile = 0;

    private SurfaceView localView;

    private SurfaceView remoteView;

    /**
     * Uids are stored as decimal strings (uid 42 becomes "42"), and onUserOffline builds the same
     * form to match them.
     */
    private final List<String> remoteUids = new ArrayList();

    /**
     * Engine callbacks. The ones that touch views or show toasts post their work to the main
     * thread through ThreadUtils.
     */
    private final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override // io.agora.rtc.IRtcEngineEventHandler
        public void onChannelMediaRelayStateChanged(int state, int code) {
            super.onChannelMediaRelayStateChanged(state, code);
            Logger.getInstance().log("StartLiveFragment", "onChannelMediaRelayStateChanged : " + state + "," + code);
            // Only relay state 3 reaches the user, as a toast showing the raw code; all other
            // states are only logged.
            if (state == 3) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        ChatUtils.showToast("ErrorCode: " + code);
                    }
                });
            }
        }

        @Override // io.agora.rtc.IRtcEngineEventHandler
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Logger.getInstance().log("StartLiveFragment", "onJoinChannelSuccess : " + uid);
        }

        @Override // io.agora.rtc.IRtcEngineEventHandler
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            Logger.getInstance().log("StartLiveFragment", "onRemoteVideoStateChanged : " + uid + "," + state + "," + reason);
            // Only state 1 attaches a view. A new surface from the streamer replaces remoteView,
            // and layoutVideoViews then splits the row between the local and remote surfaces.
            if (state == 1) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        StartLiveFragment.this.remoteUids.add("" + uid);
                        StartLiveFragment startLiveFragment = StartLiveFragment.this;
                        startLiveFragment.remoteView = startLiveFragment.streamer.getSurfaceView();
                        // Puts this surface on the media-overlay layer, above ordinary
                        // SurfaceViews such as the local preview in the same window.
                        StartLiveFragment.this.remoteView.setZOrderMediaOverlay(true);
                        StartLiveFragment.this.streamer.setupRemoteView(uid, StartLiveFragment.this.remoteView);
                        StartLiveFragment.this.layoutVideoViews();
                    }
                });
            }
        }

        @Override // io.agora.rtc.IRtcEngineEventHandler
        public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
            super.onRtmpStreamingStateChanged(url, state, errCode);
            Logger.getInstance().log("StartLiveFragment", "onRtmpStreamingStateChanged->" + url + ", state->" + state + ", errCode->" + errCode);
            // State 4 republishes through reloadStream, which does nothing unless pushReady is
            // set.
            if (state == 4) {
                StartLiveFragment.this.reloadStream();
                Logger.getInstance().log("StartLiveFragment", "reset push stream ");
            }
        }

        @Override // io.agora.rtc.IRtcEngineEventHandler
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            Logger.getInstance().log("StartLiveFragment", "onUserJoined : " + uid);
            // Each joined user is added to the streamer's transcoding set; onUserOffline removes
            // it.
            StartLiveFragment.this.streamer.addTranscodingUser(uid);
        }

        @Override // io.agora.rtc.IRtcEngineEventHandler
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            Logger.getInstance().log("StartLiveFragment", "onUserOffline : " + uid);
            StartLiveFragment.this.streamer.removeTranscodingUser(uid);
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // Users that never reached video state 1 have no view, so nothing is relaid
                    // out for them.
                    if (!StartLiveFragment.this.remoteUids.contains("" + uid)) {
                        return;
                    }
                        StartLiveFragment.this.remoteUids.remove("" + uid);
                        StartLiveFragment.this.streamer.setupRemoteView(uid, null);
                        StartLiveFragment.this.streamer.removeTranscodingUser(uid);
                        // Returns to the single local preview built by layoutPreview.
                        StartLiveFragment.this.layoutPreview();
                }
            });
        }
    };

    private void bindViews(View view) {
        this.bgImage = view.findViewById(ViewIds.start_live_audio_bg);
        this.parentLayout = view.findViewById(ViewIds.start_live_parent);
    }

    public static StartLiveFragment newInstance() {
        return new StartLiveFragment();
    }

    /**
     * Sets the URL and title on the streamer, then publishes through reloadStream. reloadStream
     * publishes the pushUrl field, not this argument, so setPushUrl decides the address actually
     * republished. Nothing is published while pushReady is false.
     */
    public void startPublish(String pushUrl, String channelId) {
        this.streamer.setUrlAndTitle(pushUrl, channelId);
        reloadStream();
    }

    /**
     * Removes the publish of the URL stored by setPushUrl, then pauses the streamer.
     */
    public void prepareStream() {
        this.streamer.removePublishUrl(this.pushUrl);
        this.streamer.pause();
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        this.streamer.setMuted(muted);
    }

    public void stopPublish() {
        this.streamer.showLoading();
    }

    /**
     * Returns early while the views are unbound, that is, before onViewCreated. Otherwise it stops
     * the streamer, then shows the video container in video mode or the background image in any
     * other mode.
     */
    public void updateVisibility() {
        if (this.parentLayout == null || this.bgImage == null) {
            return;
        }
        this.streamer.stop();
        if (RoomManager.getInstance().isVideoMode()) {
            this.parentLayout.setVisibility(View.VISIBLE);
            this.bgImage.setVisibility(View.GONE);
        } else {
            this.parentLayout.setVisibility(View.GONE);
            this.bgImage.setVisibility(View.VISIBLE);
        }
    }

    public void setPushUrl(String pushUrl) {
        Logger.getInstance().log("StartLiveFragment", "push stream info : " + pushUrl);
        this.pushUrl = pushUrl;
    }

    /**
     * Side-by-side layout. The parent spans the full screen width and RoomManager's scaled height,
     * 170dp from the top, and each surface gets half the width. For example, a screen 1080 px wide
     * gives two columns of 540 px. remoteView must already be set, as onRemoteVideoStateChanged
     * does before calling this.
     */
    public void layoutVideoViews() {
        RelativeLayout.LayoutParams parentParam = (RelativeLayout.LayoutParams) this.parentLayout.getLayoutParams();
        parentParam.width = (int) ScreenMetrics.screenWidth;
        parentParam.height = RoomManager.getInstance().getScaledSize();
        parentParam.topMargin = ScreenUtil.dip2px(170.0f);
        this.parentLayout.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth / 2.0f), parentParam.height);
        this.parentLayout.addView(this.localView, lp);
        LinearLayout.LayoutParams lpRemote = new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth / 2.0f), parentParam.height);
        this.parentLayout.addView(this.remoteView, lpRemote);
    }

    /**
     * Removing the earlier publish of pushUrl before publishing again with the current
     * videoProfile means repeated calls republish rather than add a second output.
     */
    public void reloadStream() {
        if (this.pushReady) {
            this.streamer.removePublishUrl(this.pushUrl);
            this.streamer.publishStream(this.pushUrl, this.videoProfile);
        }
    }

    /**
     * Relay state changes come back through onChannelMediaRelayStateChanged, where state 3 shows a
     * toast.
     */
    public void startStreamingWith(String srcChannelName, String srcToken, String destChannelName, String destToken, int srcUid, int destUid) {
        this.streamer.startChannelRelay(srcChannelName, srcToken, destChannelName, destToken, srcUid, destUid);
    }

    public void stopRelay() {
        this.streamer.stopChannelRelay();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_start_live_qiniu_view, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Capture is stopped before the streamer is destroyed.
        this.streamer.stopCapture2();
        this.streamer.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        this.streamer.release();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        this.streamer.onStop();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WeakReference weakReference = new WeakReference(getActivity());
        // Views are bound first because parentLayout is needed to host the local surface created
        // below.
        bindViews(view);
        this.streamer = new RtcHostImpl(new RtcSettings() {
            @Override // com.beltetix.quyouchat.rtc.RtcSettings
            public boolean isVideoEnabled() {
                // Read on every call rather than fixed at creation, so it follows RoomManager's
                // current mode.
                return RoomManager.getInstance().isVideoMode();
            }

            @Override // com.beltetix.quyouchat.rtc.RtcSettings
            public IRtcEngineEventHandler getEventHandler() {
                return StartLiveFragment.this.rtcEventHandler;
            }
        });
        // onCreate must run before getLocalSurfaceView. After start, setMuted(false) syncs the
        // muted flag, and updateVisibility picks between the video layout and the background.
        this.streamer.onCreate();
        this.localView = this.streamer.getLocalSurfaceView();
        this.parentLayout.addView(this.localView);
        this.streamer.start();
        setMuted(false);
        updateVisibility();
    }

    public void loadBackground(String appFace) {
        GlideImageLoader.loadImageWithoutPlaceholder(this.bgImage, appFace);
    }

    public void setVideoProfile(int videoProfile) {
        // An unchanged value does nothing; for example, setting 0 when it is already 0 does not
        // republish.
        if (this.videoProfile != videoProfile) {
            this.videoProfile = videoProfile;
            reloadStream();
        }
    }

    public void setPushReady(boolean pushReady) {
        this.pushReady = pushReady;
    }

    public boolean isMuted() {
        return this.muted;
    }

    public BeautyEffects getStreamConfig() {
        return this.streamer.getStreamInfo();
    }

    /**
     * Single-view layout. The height is the screen height plus 40dp, and the width keeps a 400:695
     * ratio using integer division. For example, 1920 px plus 120 px (40dp at 3x density) gives a
     * height of 2040, and 2040*400/695 gives a width of 1174. The top margin is reset to 0.
     */
    public void layoutPreview() {
        RelativeLayout.LayoutParams parentParam = (RelativeLayout.LayoutParams) this.parentLayout.getLayoutParams();
        parentParam.height = (int) (ScreenMetrics.screenHeight + ScreenUtil.dip2px(40.0f));
        parentParam.width = (parentParam.height * 400) / 695;
        parentParam.topMargin = 0;
        this.parentLayout.setLayoutParams(parentParam);
        this.parentLayout.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(parentParam.width, parentParam.height);
        this.parentLayout.addView(this.localView, lp);
    }
}
