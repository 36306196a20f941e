/*
 * Wraps one Agora RtcEngine behind a lazily created singleton for live voice rooms. init must run
 * first: it builds the event handler and the engine, then sets broadcasting mode, in-ear
 * monitoring, the broadcaster role and volume reports. Every engine call after that checks that
 * the engine exists, so calls made before init, after a failed init or after release do nothing.
 * Engine callbacks reach observers through the RtcEventHandler created in init, which
 * registerListener adds to or removes from.
 */
package app.rtc;

import android.text.TextUtils;

import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.util2.ChatUtils;

import app.rtc.event.RtcEventHandler;
import app.rtc.event.RtcEventListener;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;

public class RtcManager {

    private static RtcManager instance;

    private RtcEngine engine;
    private RtcEventHandler eventHandler;


    private RtcManager() {}

    /**
     * Checks instance once without the lock and again inside it, so only the first caller creates
     * the object.
     */
    public static RtcManager getInstance() {
        if (instance == null) {
            synchronized (RtcManager.class) {
                if (instance == null) {
                    instance = new RtcManager();
                }
            }
        }
        return instance;
    }

    private boolean isEngineReady() {
        return engine != null;
    }

    public void setRoleAudience() {
        if (isEngineReady()) {
            Logger.getInstance().info("changeToRoleAudience");
            engine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        }
    }

    public void setRoleBroadcaster() {
        if (isEngineReady()) {
            Logger.getInstance().info("changeToRoleBroadcaster");
            engine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        }
    }

    /**
     * The handler is created before the appId check, so listeners can register even when the appId
     * is empty and no engine is created; in that case a toast is shown and the engine stays null.
     */
    public void init(String appId) {
        try {
            eventHandler = new RtcEventHandler();
            if (TextUtils.isEmpty(appId)) {
                ChatUtils.showToast("接口异常");
                return;
            }
            // If create throws, the error is logged and the method returns before any engine setup
            // runs.
            engine = RtcEngine.create(AppContext.getContext(), appId, eventHandler);
        } catch (Exception e) {
            Logger.getInstance().error(e);
            return;
        }
        engine.enableDualStreamMode(false);
        engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        engine.enableInEarMonitoring(true);
        engine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        // Asks for a volume report every 500 * 6 = 3000 ms with a smoothing factor of 3, and
        // without voice activity detection.
        engine.enableAudioVolumeIndication(500 * 6 ,3 ,false);
        Logger.getInstance().info("create");
    }

    public void joinChannel(String channelName, String rtc_token) {
        if (isEngineReady()) {
            // The token comes first and the app's own uid is passed as the user ID; the returned
            // code is logged next to the channel name.
            int code = engine.joinChannel(rtc_token, channelName, "", AppConfig.getInstance().getUid());
            Logger.getInstance().info("joinChannel:" + code + "," + channelName);
        }
    }

    public void leaveChannel() {
        if (isEngineReady()) {
            engine.leaveChannel();
            Logger.getInstance().info("leaveChannel");
        }
    }

    public void enableLocalAudio(boolean enabled) {
        if (isEngineReady()) {
            engine.enableLocalAudio(enabled);
        }
    }

    /**
     * The engine is set to null before destroy, so the guarded methods turn into no-ops at once;
     * the event handler and its listeners are kept.
     */
    public void release() {
        try {
            leaveChannel();
            engine = null;
            RtcEngine.destroy();
        } catch (Exception e) {
            Logger.getInstance().error(e);
        }
        Logger.getInstance().info("onDestroy");

    }

    /**
     * Does nothing before init, because the handler does not exist yet.
     */
    public void registerListener(RtcEventListener listener, boolean register) {
        if (eventHandler == null) {
            return;
        }
        if (register) {
            eventHandler.addListener(listener);
        } else {
            eventHandler.removeListener(listener);
        }
    }

    /**
     * Moves to another channel on the same engine instead of leaving and joining again.
     */
    public void switchChannel(String channelName, String rtc_token) {
        if (isEngineReady()) {
            int code = engine.switchChannel(rtc_token, channelName);
            Logger.getInstance().info("joinChannel:" + code + "," + channelName);
        }
    }
}
