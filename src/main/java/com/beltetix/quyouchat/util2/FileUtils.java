package com.beltetix.quyouchat.util2;

import com.beltetix.quyouchat.app.AppContext;

import java.io.File;

/**
 * Files of the picture flow.
 */
public class FileUtils {

    private FileUtils() {
    }

    /** A new file for the image editor to write its result to (in the app's cache). */
    public static File getEditOutputFile() {
        File dir = new File(AppContext.getContext().getCacheDir(), "edit_image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "edit_" + System.currentTimeMillis() + ".jpg");
    }
}
