// Stand-in for the iFlytek speech SDK (com.iflytek.cloud.SpeechUtility): keeps the init parameters;
// no speech service exists here.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (context == null) return null;
        utility = new SpeechUtility(params);
        return utility;
    }

    public static synchronized SpeechUtility getUtility() {
        return utility;
    }

    public String getParameter(String key) {
        if (params == null || key == null) return null;
        for (String pair : params.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equals(key)) {
                return pair.substring(eq + 1).trim();
            }
        }
        return null;
    }

    public boolean destroy() {
        synchronized (SpeechUtility.class) {
            if (utility == this) utility = null;
        }
        return true;
    }
}
