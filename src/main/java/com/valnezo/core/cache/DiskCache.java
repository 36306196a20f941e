package com.valnezo.core.cache;

import com.valnezo.a.codec.CodecUtils;
import com.valnezo.core.callback.StreamWriter;
import com.valnezo.core.data.IndexedBuilder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Values kept as files in a folder, one per key (file name = MD5 of the key). A value writes
 * itself (StreamWriter); the reader rebuilds it from the file's stream and length. Unreadable
 * files count as missing.
 */
public class DiskCache<T> {
    private final File dir;
    private final IndexedBuilder<? extends T, Long, InputStream> reader;

    public DiskCache(File dir, IndexedBuilder<? extends T, Long, InputStream> reader) {
        this.dir = dir;
        this.reader = reader;
        dir.mkdirs();
    }

    private File file(String key) {
        try {
            return new File(dir, CodecUtils.md5(key));
        } catch (Exception e) {
            return new File(dir, String.valueOf(key.hashCode()));
        }
    }

    public synchronized T get(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try (InputStream in = new BufferedInputStream(new FileInputStream(f))) {
            return reader.construct(in, f.length());
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void put(String key, StreamWriter value) {
        File f = file(key);
        if (value == null) {
            f.delete();
            return;
        }
        try (OutputStream out = new FileOutputStream(f)) {
            value.writeTo(out);
        } catch (Exception e) {
            f.delete();
            e.printStackTrace();
        }
    }
}
