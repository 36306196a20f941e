package com.beltetix.quyouchat.util2;

import com.beltetix.quyouchat.app.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Files of the picture flow; whole-file reads and the MD5 of a file (lower-case hex), e.g. to check a download.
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

    public static byte[] readBytes(String path) throws IOException {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
        }
        return data;
    }

    /** The MD5 of the file's bytes, or null when it cannot be read. */
    public static String getFileMd5(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                digest.update(buf, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
