// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

import java.io.File;

/** The options the app starts the IM SDK with. */
public class NimSDKOptionConfig {
    private NimSDKOptionConfig() {
    }

    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();
        options.sdkStorageRootPath = getAppCacheDir(context);
        options.preloadAttach = true;
        options.sessionReadAck = true;
        options.checkManifestConfig = false;
        return options;
    }

    /** The app's own folder for IM files (external files dir when there is one); it exists. */
    public static String getAppCacheDir(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, "nim");
        dir.mkdirs();
        return dir.getPath();
    }
}
