// Stand-in for the SenseTime STMobile SDK (com.sensetime.stmobile.STBeautifyNative). Without the
// native library and a licence no instance exists: parameters are refused and frames are not processed.
package com.sensetime.stmobile;

import com.sensetime.stmobile.model.STHumanAction;

public class STBeautifyNative {
    /** No native instance exists. */
    private static final int ST_E_HANDLE = -2;
    /** No licence was activated, so no native instance can be created. */
    private static final int ST_E_NO_CAPABILITY = -13;

    public int createInstance() {
        return ST_E_NO_CAPABILITY;
    }

    public int setParam(int type, float value) {
        return ST_E_HANDLE;
    }

    public int processTexture(int textureIn, int width, int height, int rotate, STHumanAction humanActionIn,
                              int textureOut, STHumanAction humanActionOut) {
        return ST_E_HANDLE;
    }

    public void destroyBeautify() {
    }
}
