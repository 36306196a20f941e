// Stand-in for the SenseTime STMobile SDK (com.sensetime.stmobile.STMobileStickerNative). Without the
// native library and a licence no instance exists: stickers are refused and frames are not processed.
package com.sensetime.stmobile;

import android.content.Context;
import android.content.res.AssetManager;

import com.sensetime.stmobile.model.STHumanAction;
import com.sensetime.stmobile.model.STStickerInputParams;

public class STMobileStickerNative {
    /** No native instance exists. */
    private static final int ST_E_HANDLE = -2;
    /** No licence was activated, so no native instance can be created. */
    private static final int ST_E_NO_CAPABILITY = -13;

    public int createInstance(Context context) {
        return ST_E_NO_CAPABILITY;
    }

    public long getTriggerAction() {
        return 0L;
    }

    public int changeSticker(String path) {
        return ST_E_HANDLE;
    }

    public int changeStickerFromAssetsFile(String path, AssetManager assetManager) {
        return ST_E_HANDLE;
    }

    public int getNeededInputParams() {
        return 0;
    }

    public int processTexture(int textureIn, STHumanAction humanAction, int rotate, int frontRotate, int width,
                              int height, boolean needsMirroring, STStickerInputParams inputParams, int textureOut) {
        return ST_E_HANDLE;
    }

    public void destroyInstance() {
    }
}
