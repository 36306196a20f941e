// Stand-in for the SenseTime STMobile SDK (com.sensetime.stmobile.STMobileStreamFilterNative). Without
// the native library and a licence no instance exists: styles are refused and frames are not processed.
package com.sensetime.stmobile;

public class STMobileStreamFilterNative {
    /** No native instance exists. */
    private static final int ST_E_HANDLE = -2;
    /** No licence was activated, so no native instance can be created. */
    private static final int ST_E_NO_CAPABILITY = -13;

    public int createInstance() {
        return ST_E_NO_CAPABILITY;
    }

    public int setStyle(String path) {
        return ST_E_HANDLE;
    }

    public int setParam(int type, float value) {
        return ST_E_HANDLE;
    }

    public int processTexture(int textureIn, int width, int height, int textureOut) {
        return ST_E_HANDLE;
    }

    public void destroyInstance() {
    }
}
