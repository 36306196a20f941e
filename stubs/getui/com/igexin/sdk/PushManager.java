// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager). There is no push service here: the
// manager records initialisation and the alias bound to this device, and no message ever arrives.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private String alias;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        if (context != null) {
            initialized = true;
        }
    }

    /** Accepted once the SDK is initialised and the alias is not empty. */
    public synchronized boolean bindAlias(Context context, String alias) {
        if (!initialized || alias == null || alias.isEmpty()) {
            return false;
        }
        this.alias = alias;
        return true;
    }

    /** Accepted when the alias is the one bound here. */
    public synchronized boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (!initialized || alias == null || !alias.equals(this.alias)) {
            return false;
        }
        this.alias = null;
        return true;
    }
}
