// Stand-in for the SenseTime STMobile SDK (com.sensetime.stmobile.STMobileHumanActionNative). The
// native face detector is not here and no licence is activated, so instance creation is refused
// and detection finds nothing.
package com.sensetime.stmobile;

import android.content.res.AssetManager;

import com.sensetime.stmobile.model.STHumanAction;

public class STMobileHumanActionNative {

    public int createInstance(String modelPath, int config) {
        return modelPath == null ? STResultCode.ST_E_INVALIDARG : STResultCode.ST_E_NO_CAPABILITY;
    }

    public int createInstanceFromAssetFile(String assetPath, int config, AssetManager assetManager) {
        return assetPath == null ? STResultCode.ST_E_INVALIDARG : STResultCode.ST_E_NO_CAPABILITY;
    }

    public int addSubModel(String path) {
        return STResultCode.ST_E_HANDLE;
    }

    public int addSubModelFromAssetFile(String path, AssetManager assetManager) {
        return STResultCode.ST_E_HANDLE;
    }

    public STHumanAction humanActionDetect(byte[] image, int format, long detectConfig, int rotate,
                                           int width, int height) {
        return null;
    }

    public void destroyInstance() {
    }
}
