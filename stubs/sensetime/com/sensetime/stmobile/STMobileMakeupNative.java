// Stand-in for the SenseTime STMobile SDK (com.sensetime.stmobile.STMobileMakeupNative). Without the
// native library and a licence no instance exists: makeups are refused and frames are not processed.
package com.sensetime.stmobile;

import android.content.res.AssetManager;

import com.sensetime.stmobile.model.STHumanAction;

public class STMobileMakeupNative {
    /** No native instance exists. */
    private static final int ST_E_HANDLE = -2;
    /** No licence was activated, so no native instance can be created. */
    private static final int ST_E_NO_CAPABILITY = -13;

    public int createInstance() {
        return ST_E_NO_CAPABILITY;
    }

    public long getTriggerAction() {
        return 0L;
    }

    public int setMakeupForType(int type, String path) {
        return ST_E_HANDLE;
    }

    public int setMakeupForTypeFromAssetsFile(int type, String path, AssetManager assetManager) {
        return ST_E_HANDLE;
    }

    public int setStrengthForType(int type, float strength) {
        return ST_E_HANDLE;
    }

    public int processTexture(int textureIn, STHumanAction humanAction, int rotate, int width, int height,
                              int textureOut) {
        return ST_E_HANDLE;
    }

    public void destroyInstance() {
    }
}
