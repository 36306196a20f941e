// Stand-in for the SenseTime STMobile SDK (com.sensetime.stmobile.STMobileHumanActionNative). The
// native face detector is not here and no licence is activated, so instance creation is refused
// and detection finds nothing.
package com.sensetime.stmobile;

import android.content.res.AssetManager;

import com.sensetime.stmobile.model.STHumanAction;

public class STMobileHumanActionNative {
    private static final int ST_E_INVALIDARG = -1;
    /** No native instance exists. */
    private static final int ST_E_HANDLE = -2;
    /** No licence was activated, so no native instance can be created. */
    private static final int ST_E_NO_CAPABILITY = -13;

    public int createInstance(String modelPath, int config) {
        return modelPath == null ? ST_E_INVALIDARG : ST_E_NO_CAPABILITY;
    }

    public int createInstanceFromAssetFile(String assetPath, int config, AssetManager assetManager) {
        return assetPath == null ? ST_E_INVALIDARG : ST_E_NO_CAPABILITY;
    }

    public int addSubModel(String path) {
        return ST_E_HANDLE;
    }

    public int addSubModelFromAssetFile(String path, AssetManager assetManager) {
        return ST_E_HANDLE;
    }

    public STHumanAction humanActionDetect(byte[] image, int format, long detectConfig, int rotate,
                                           int width, int height) {
        return null;
    }

    public void destroyInstance() {
    }
}
