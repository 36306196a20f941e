/*
 * Stores a JSON-serialisable value with the time it was fetched, framed as a 16-byte MD5 digest
 * followed by the UTF-8 JSON text. writeTo builds the JSON through toJson and writes its digest in
 * front of it. CacheEntryReader reads the same frame back, recomputes the digest over the content,
 * and rebuilds the entry through the JSON constructor only when both digests agree.
 */
package com.valnezo.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnezo.core.callback.JsonSource;
import com.valnezo.core.callback.StreamWriter;
import com.valnezo.json.wrap.Md5Checksum;
import com.valnezo.core.data.Constructor;
import com.valnezo.core.data.IndexedBuilder;
import com.valnezo.json.wrap.JsonReader;
import com.valnezo.json.wrap.JsonWriter;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheEntry<T extends JsonSource> implements StreamWriter {
    /**
     * Milliseconds since the epoch when a new entry is created, or the stored value for an entry
     * that was read back; -1 when the stored JSON lacks the field.
     */
    public final long fetchedTime;
    public final T data;

    /**
     * getObjectSafely swallows any failure to build the payload, so data ends up null rather than
     * this constructor throwing.
     */
    CacheEntry(@NonNull JSONObject json, @NonNull IndexedBuilder<T, String, JSONObject> dataConstructor) {
        JsonReader reader = new JsonReader(json);
        this.fetchedTime = reader.getLong("locally_fetched_time", -1L);
        this.data = reader.getObjectSafely("data", dataConstructor);
    }

    /**
     * A null data leaves out the "data" key entirely. Reading that JSON back makes getJSONObject
     * fail inside constructData, which again gives null data.
     */
    public JSONObject toJson() {
        JsonWriter writer = new JsonWriter();
        writer.putValue("locally_fetched_time", fetchedTime);
        writer.putSource("data", data);

        return writer.json;
    }

    public CacheEntry(@Nullable T data) {
        this.fetchedTime = System.currentTimeMillis();
        this.data = data;
    }

    @Override
    public void writeTo(OutputStream outputStream) {
        try {
            // The digest covers exactly these bytes, so the reader must decode them with the same
            // UTF-8 charset.
            byte[] content = toJson().toString().getBytes("UTF-8");
            final Md5Checksum checksum = new Md5Checksum();
            checksum.update(content);
            byte[] checksumBytes = checksum.getDigest();

            // Errors are printed and dropped, so a failure after the first write leaves only the
            // digest on the stream.
            if (checksumBytes != null) {
                outputStream.write(checksumBytes);
                outputStream.write(content);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class CacheEntryReader<J extends JsonSource>
            implements IndexedBuilder<CacheEntry<J>, Long, InputStream>
    {
        private Constructor<J, JSONObject> constructor;

        CacheEntryReader(Constructor<J, JSONObject> constructor) {
            this.constructor = constructor;
        }

        @SneakyThrows
        public CacheEntry<J> read(@NonNull InputStream inputStream, Long bytes)
                throws IOException, NoSuchAlgorithmException, JSONException {
            // A 16-byte checksum prefix followed by the JSON content.
            final byte[] checksum = new byte[16];
            // bytes is the length of the whole frame: a 116-byte frame yields a 100-byte content
            // buffer. A value under 16 makes the size negative, and the allocation throws.
            final byte[] content = new byte[bytes.intValue() - 16];

            final DataInputStream dataStream = new DataInputStream(inputStream);
            // readFully blocks until each buffer is full and throws EOFException if the stream
            // ends first.
            dataStream.readFully(checksum);
            dataStream.readFully(content);

            final Md5Checksum currentChecksum = new Md5Checksum();
            currentChecksum.update(content);

            // A fresh Md5Checksum feeds in the same salt as the writer, so an unchanged frame
            // produces an identical digest.
            if (currentChecksum.matches(checksum)) {
                JSONObject json = new JSONObject(new String(content, "UTF-8"));

                return new CacheEntry<>(json,
                        (inner_json, key) -> constructData(inner_json, key));
            } else {
                // @SneakyThrows lets this checked Exception leave without being declared, so it
                // reaches callers even through construct.
                throw new Exception("Cached data corrupted!");
            }
        }

        @Override
        public CacheEntry<J> construct(InputStream inputStream, Long bytes)
                throws IOException, NoSuchAlgorithmException, JSONException {
            return read(inputStream, bytes);
        }

        /**
         * Looks up the key inside the entry JSON (here "data") and passes that nested object to
         * the configured constructor.
         */
        @SneakyThrows
        private J constructData(JSONObject json, String key) throws IOException, NoSuchAlgorithmException, JSONException {
            return constructor.construct(json.getJSONObject(key));
        }
    }
}
