// Stand-in for the SenseTime STMobile SDK (com.sensetime.stmobile.STMobileStreamFilterNative). Without
// the native library and a licence no instance exists: styles are refused and frames are not processed.
package com.sensetime.stmobile;

public class STMobileStreamFilterNative {

    public int createInstance() {
        return STResultCode.ST_E_NO_CAPABILITY;
    }

    public int setStyle(String path) {
        return STResultCode.ST_E_HANDLE;
    }

    public int setParam(int type, float value) {
        return STResultCode.ST_E_HANDLE;
    }

    public int processTexture(int textureIn, int width, int height, int textureOut) {
        return STResultCode.ST_E_HANDLE;
    }

    public void destroyInstance() {
    }
}
