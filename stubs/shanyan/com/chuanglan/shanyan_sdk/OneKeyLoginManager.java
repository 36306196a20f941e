// Stand-in for the ShanYan one-tap login SDK's manager (OneKeyLoginManager). Initialisation succeeds
// (code 1022), but no carrier network is reachable here, so fetching the phone number and opening the
// one-tap page are declined (code 1023) and the app falls back to its other sign-in. Results arrive on
// the main looper.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    public static final int CODE_SUCCESS = 1022;
    public static final int CODE_FAILED = 1023;

    private static OneKeyLoginManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private ShanYanUIConfig config;

    private OneKeyLoginManager() {
    }

    /** The manager. */
    public static synchronized OneKeyLoginManager getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginManager();
        }
        return instance;
    }

    /** Initialise with the app id. */
    public void init(Context context, String appId, InitListener callback) {
        final boolean ok = context != null;
        initialized = ok;
        if (callback != null) {
            mainHandler.post(() -> callback.getInitStatus(ok ? CODE_SUCCESS : CODE_FAILED, ok ? "init success" : "context is null"));
        }
    }

    /** Pre-fetch the phone number: declined, there is no carrier network. */
    public void getPhoneInfo(GetPhoneInfoListener callback) {
        if (callback != null) {
            final String why = initialized ? "carrier network unavailable" : "not initialised";
            mainHandler.post(() -> callback.getPhoneInfoStatus(CODE_FAILED, why));
        }
    }

    /** The authorisation page's configuration. */
    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.config = config;
    }

    /** Open the one-tap page: declined, so the login listener is never called. */
    public void openLoginAuth(boolean autoFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener != null) {
            mainHandler.post(() -> openListener.getOpenLoginAuthStatus(CODE_FAILED, "carrier network unavailable"));
        }
    }

    /** Close the one-tap page; none is open. */
    public void finishAuthActivity() {
    }
}
