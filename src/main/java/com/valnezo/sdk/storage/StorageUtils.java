package com.valnezo.sdk.storage;

import android.content.Context;

import java.io.File;

/**
 * The SDK's folders in the app's files dir: caches (image info, promotions, sticker metadata) and
 * the downloaded emoji images of each package.
 */
public class StorageUtils {

    public static File getDirectory(Context context, String name) {
        File dir = new File(context.getFilesDir(), "valnezo/" + name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getPromotionDir(Context context, String name) {
        return getDirectory(context, name);
    }

    public static File getStickerDir(Context context, String name) {
        return getDirectory(context, name);
    }

    /**
     * Path of an emoji image of a package: type 0 = the package icon (empty emoji id), 1 = the
     * thumbnail, 2 = the image.
     */
    public static String getEmojiPath(Context context, String packageId, String emojiId, int type) {
        File dir = getDirectory(context, "emojis/" + packageId);
        String name;
        if (emojiId == null || emojiId.isEmpty()) {
            name = "icon";
        } else {
            name = emojiId + (type == 1 ? "_thumb" : "");
        }
        return new File(dir, name).getAbsolutePath();
    }

    /**
     * Moves a folder; falls back to copying file by file when a rename is not possible.
     */
    public static void moveDirectory(File src, File dest) {
        if (src == null || !src.exists()) return;
        dest.getParentFile().mkdirs();
        if (src.renameTo(dest)) return;
        if (src.isDirectory()) {
            dest.mkdirs();
            File[] files = src.listFiles();
            if (files != null) {
                for (File f : files) moveDirectory(f, new File(dest, f.getName()));
            }
            src.delete();
        } else {
            try (java.io.InputStream in = new java.io.FileInputStream(src);
                 java.io.OutputStream out = new java.io.FileOutputStream(dest)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            } catch (java.io.IOException e) {
                e.printStackTrace();
                return;
            }
            src.delete();
        }
    }
}
