/*
 * Two file helpers: depth-first deletion of a file or directory tree, and reading a whole file
 * into a string with the platform default charset.
 */
package com.valnezo.a.codec;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {
    public static boolean deleteRecursively(File directoryOrFile) {
        boolean success = true;
        if (directoryOrFile.isDirectory()) {
            File[] children = directoryOrFile.listFiles();
            if (children != null) {
                for (File c : children) {
                    // Once a child fails, && short-circuits, so the remaining children are not
                    // attempted and this directory is left in place.
                    success = success && deleteRecursively(c);
                }
            }
        }
        // True when the path is already gone; otherwise true only if every child was removed and
        // this delete succeeds.
        return !directoryOrFile.exists() || (success && directoryOrFile.delete());
    }

    public static String readText(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        char[] buf = new char[8192];
        InputStreamReader reader = new InputStreamReader(in);
        int r;
        StringBuilder buffer = new StringBuilder();
        try {
            while ((r = reader.read(buf)) >= 0) {
                buffer.append(buf, 0, r);
            }
        } finally {
            reader.close();
        }
        return buffer.toString();
    }
}
