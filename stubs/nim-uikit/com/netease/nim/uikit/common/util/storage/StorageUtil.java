// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.common.util.storage;

import android.content.Context;

import com.netease.nim.uikit.impl.NimUIKitImpl;

import java.io.File;

public class StorageUtil {
    private StorageUtil() {
    }

    /** The path a file of this type is written to, under the app's own storage; its folder exists. */
    public static String getWritePath(String fileName, StorageType type) {
        Context context = NimUIKitImpl.getContext();
        if (context == null) {
            return null;
        }
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(new File(root, "nim"), type.getStoragePath());
        dir.mkdirs();
        return new File(dir, fileName).getPath();
    }
}
