package com.valnezo.sdk.data;

import android.content.Context;

import com.valnezo.a.codec.CodecUtils;

/**
 * The current usage session id; a new one starts when the user changes.
 */
public class SessionManager {
    private final Context context;
    private String sessionId;

    public SessionManager(Context context) {
        this.context = context;
        reset();
    }

    public synchronized void reset() {
        sessionId = CodecUtils.newSessionId(true, null);
    }

    public synchronized String getSessionId() {
        return sessionId;
    }
}
