// Stand-in for MNUpdateAPK (com.maning.updatelibrary, maning0303/MNUpdateAPK), with the obfuscated names
// the app calls.
// c.c is the obfuscated name of the library's file helper: b(context, name) = where a downloaded
// apk of that name is kept.
package com.maning.updatelibrary.c;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class c {
    public static String b(Context context, String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getCacheDir(), "apk");
        }
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}
