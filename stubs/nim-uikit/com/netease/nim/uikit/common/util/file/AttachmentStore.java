// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.common.util.file;

import java.io.File;

public class AttachmentStore {
    private AttachmentStore() {
    }

    public static boolean isFileExist(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }

    public static boolean delete(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        File f = new File(path);
        return f.exists() && f.delete();
    }
}
