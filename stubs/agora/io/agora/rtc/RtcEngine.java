// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.RtcEngine). No media and no network: the engine
// keeps its settings, and joining or leaving a channel reports back through the event handler on
// the main looper, as the real engine does from its own thread. A remote user joins only when
// the other phone of the channel does (remoteUserJoins).
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.TextureView;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * A single static instance keeps every setting in fields; joinChannel, switchChannel and
 * leaveChannel queue their callbacks through post, which drops each one if the engine was
 * destroyed or has no handler by the time the main looper runs it. Most setters only store their
 * argument and return 0, and nothing here sends or receives media.
 */
public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_READY = -3;
    private static final int ERR_REFUSED = -5;

    private static RtcEngine instance;

    private final Context context;
    private final String appId;
    private IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_BROADCASTER;
    private String channel;
    private int localUid;
    private long joinTime;
    private boolean speakerphone = true;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean localAudioEnabled = true;
    private boolean localVideoEnabled = true;
    private boolean videoEnabled;
    private boolean audioEnabled = true;
    private boolean allRemoteAudioMuted;
    private boolean allRemoteVideoMuted;
    private boolean inEarMonitoring;
    private boolean dualStream;
    private String token;
    private IVideoSource videoSource;
    private boolean externalVideoSource;
    private VideoEncoderConfiguration encoderConfiguration;
    private LiveTranscoding transcoding;
    private ChannelMediaRelayConfiguration relayConfiguration;
    private final Map<String, Boolean> publishUrls = new HashMap<>();
    private final Map<Integer, Object> remoteViews = new HashMap<>();

    private RtcEngine(Context context, String appId, IRtcEngineEventHandler handler) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        this.handler = handler;
    }

    /**
     * One engine per process: a second create hands back the live engine, which from then on reports
     * to the newest handler.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("RtcEngine.create: context and appId are required");
        }
        if (instance == null) {
            instance = new RtcEngine(context, appId, handler);
        } else {
            instance.handler = handler;
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.destroyed = true;
            instance.channel = null;
            instance = null;
        }
    }

    /**
     * The other phone joins channelName as uid (a call's peer who accepted it): the engine in that
     * channel reports the remote user, as the real engine does. False when no engine is in it.
     */
    public static synchronized boolean remoteUserJoins(String channelName, int uid) {
        final RtcEngine engine = instance;
        if (engine == null || engine.channel == null || !engine.channel.equals(channelName)) {
            return false;
        }
        engine.post(() -> engine.handler.onUserJoined(uid, engine.elapsed()));
        return true;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    private void post(Runnable r) {
        mainHandler.post(() -> {
            if (!destroyed && handler != null) {
                r.run();
            }
        });
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinTime);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (destroyed) return ERR_NOT_READY;
        if (channelName == null || channelName.isEmpty()) return ERR_INVALID_ARGUMENT;
        if (channel != null) return ERR_REFUSED;
        this.token = token;
        this.channel = channelName;
        // With optionalUid 0 the uid comes from the uptime clock, not from a server as in the SDK:
        // masking with 0x7fffffff keeps it non-negative and or-ing 1 makes it odd and nonzero, so
        // an uptime of 1000 ms gives uid 1001.
        this.localUid = optionalUid != 0 ? optionalUid : (int) (SystemClock.uptimeMillis() & 0x7fffffff) | 1;
        this.joinTime = SystemClock.elapsedRealtime();
        final String joined = channelName;
        final int uid = localUid;
        post(() -> handler.onJoinChannelSuccess(joined, uid, elapsed()));
        return 0;
    }

    public int switchChannel(String token, String channelName) {
        if (destroyed) return ERR_NOT_READY;
        if (channelName == null || channelName.isEmpty()) return ERR_INVALID_ARGUMENT;
        if (channel == null || clientRole != Constants.CLIENT_ROLE_AUDIENCE) return ERR_REFUSED;
        final IRtcEngineEventHandler.RtcStats stats = stats();
        this.token = token;
        this.channel = channelName;
        this.joinTime = SystemClock.elapsedRealtime();
        final String joined = channelName;
        final int uid = localUid;
        post(() -> {
            handler.onLeaveChannel(stats);
            handler.onJoinChannelSuccess(joined, uid, elapsed());
        });
        return 0;
    }

    public int leaveChannel() {
        if (destroyed) return ERR_NOT_READY;
        if (channel != null) {
            final IRtcEngineEventHandler.RtcStats stats = stats();
            channel = null;
            publishUrls.clear();
            remoteViews.clear();
            relayConfiguration = null;
            post(() -> handler.onLeaveChannel(stats));
        }
        return 0;
    }

    private IRtcEngineEventHandler.RtcStats stats() {
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = channel == null ? 0 : elapsed() / 1000;
        // users is a fixed 1 inside a channel, however many remote users joined, where the SDK's
        // stats count them; totalDuration is in whole seconds, so 2500 ms in the channel gives 2.
        stats.users = channel == null ? 0 : 1;
        return stats;
    }

    public int renewToken(String token) {
        if (token == null || token.isEmpty()) return ERR_INVALID_ARGUMENT;
        this.token = token;
        return 0;
    }

    public int setChannelProfile(int profile) {
        this.channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return ERR_INVALID_ARGUMENT;
        }
        clientRole = role;
        return 0;
    }

    public int enableDualStreamMode(boolean enabled) {
        dualStream = enabled;
        return 0;
    }

    public int enableInEarMonitoring(boolean enabled) {
        inEarMonitoring = enabled;
        return 0;
    }

    /** Volume reports need audio; with no audio there is never a speaker to report. */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        allRemoteVideoMuted = muted;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public boolean isTextureEncodeSupported() {
        return true;
    }

    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {
        // useTexture and pushMode are ignored here, while the SDK uses them to choose texture or
        // buffer frames and push or pull delivery.
        externalVideoSource = enable;
    }

    public boolean setVideoSource(IVideoSource source) {
        videoSource = source;
        return true;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        if (config == null) return ERR_INVALID_ARGUMENT;
        encoderConfiguration = config;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) return ERR_INVALID_ARGUMENT;
        remoteViews.put(canvas.uid, canvas);
        return 0;
    }

    public int setRemoteVideoRenderer(int uid, IVideoSink render) {
        remoteViews.put(uid, render);
        return 0;
    }

    public int setLiveTranscoding(LiveTranscoding transcoding) {
        if (transcoding == null) return ERR_INVALID_ARGUMENT;
        this.transcoding = transcoding;
        return 0;
    }

    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        if (url == null || url.isEmpty()) return ERR_INVALID_ARGUMENT;
        if (channel == null) return ERR_REFUSED;
        publishUrls.put(url, transcodingEnabled);
        return 0;
    }

    public int removePublishStreamUrl(String url) {
        if (url == null) return ERR_INVALID_ARGUMENT;
        publishUrls.remove(url);
        return 0;
    }

    public int startChannelMediaRelay(ChannelMediaRelayConfiguration configuration) {
        if (configuration == null || configuration.getSrcChannelMediaInfo() == null) return ERR_INVALID_ARGUMENT;
        relayConfiguration = configuration;
        return 0;
    }

    public int stopChannelMediaRelay() {
        relayConfiguration = null;
        return 0;
    }
}
