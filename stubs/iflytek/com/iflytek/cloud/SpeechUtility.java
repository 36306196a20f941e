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
}
