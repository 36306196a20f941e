// Stand-in for the SenseTime STMobile SDK (com.sensetime.stmobile.STMobileStickerNative). Without the
// native library and a licence no instance exists: stickers are refused and frames are not processed.
package com.sensetime.stmobile;

import android.content.Context;
import android.content.res.AssetManager;

import com.sensetime.stmobile.model.STHumanAction;
import com.sensetime.stmobile.model.STStickerInputParams;

public class STMobileStickerNative {

    public int createInstance(Context context) {
        return STResultCode.ST_E_NO_CAPABILITY;
    }

    public long getTriggerAction() {
        return 0L;
    }

    public int changeSticker(String path) {
        return STResultCode.ST_E_HANDLE;
    }

    public int changeStickerFromAssetsFile(String path, AssetManager assetManager) {
        return STResultCode.ST_E_HANDLE;
    }

    public int getNeededInputParams() {
        return 0;
    }

    public int processTexture(int textureIn, STHumanAction humanAction, int rotate, int frontRotate, int width,
                              int height, boolean needsMirroring, STStickerInputParams inputParams, int textureOut) {
        return STResultCode.ST_E_HANDLE;
    }

    public void destroyInstance() {
    }
}
