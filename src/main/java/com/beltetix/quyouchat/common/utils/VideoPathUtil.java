/*
 * Hands out fresh output paths for transcoded and trimmed video, and deletes the file that the
 * previous call of the same kind handed out. Each kind keeps at most one earlier output from these
 * methods. Both methods keep their last path in the "version" preferences store, each under its
 * own key.
 */
package com.beltetix.quyouchat.common.utils;

import android.text.TextUtils;

import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.net.api.CacheDirs;

import java.io.File;

public class VideoPathUtil {

    /**
     * Returns a new output path and deletes the file at the previously stored one.
     */
    public static String getVideoTransPath() {
        PrefsStore prefs = PrefsStore.getInstance(AppContext.getContext(), "version");
        long currentTimeMillis = System.currentTimeMillis();
        String oldPath = (String) prefs.getValue("video_trans_path", "");
        // The suffix is appended straight after the timestamp, so at 5000 ms the path ends in
        // "50002.mp4".
        String newPath = CacheDirs.videoDir + currentTimeMillis + "2.mp4";
        if (!TextUtils.isEmpty(oldPath)) {
            try {
                File file = new File(oldPath);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
            }
        }
        // Stored even when deleting the old file threw, because that exception is ignored above.
        prefs.putValue("video_trans_path", newPath);
        return newPath;
    }

    /**
     * Returns a new output path and deletes the file at the previously stored one.
     */
    public static String getVideoTrimPath() {
        PrefsStore prefs = PrefsStore.getInstance(AppContext.getContext(), "version");
        long currentTimeMillis = System.currentTimeMillis();
        String oldPath = (String) prefs.getValue("video_trim_path", "");
        // Same scheme as the transcode path but with a "1.mp4" suffix, so 5000 ms gives
        // "50001.mp4".
        String newPath = CacheDirs.videoDir + currentTimeMillis + "1.mp4";
        if (!TextUtils.isEmpty(oldPath)) {
            try {
                File file = new File(oldPath);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {

            }
        }
        prefs.putValue("video_trim_path", newPath);
        return newPath;
    }

}
