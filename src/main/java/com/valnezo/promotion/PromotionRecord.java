/*
 * Holds one cached promotion record (a code, an image type, a Promotion and the local time it was
 * fetched) and moves it between JSON and a checksummed byte stream. JSON input comes either as a
 * whole array through PARSER_LIST or as the first array element through PARSER_SINGLE.
 * STREAM_PARSER and writeTo share one layout: 16 checksum bytes followed by the UTF-8 JSON from
 * getJson. A stream written by writeTo can therefore be read back when its total size is passed
 * in.
 */
package com.valnezo.promotion;

import com.valnezo.core.data.IndexedBuilder;
import com.valnezo.core.callback.JsonSource;
import com.valnezo.core.callback.StreamWriter;
import com.valnezo.json.wrap.JsonReader;
import com.valnezo.json.wrap.JsonWriter;
import com.valnezo.json.wrap.Md5Checksum;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionRecord implements JsonSource, StreamWriter {
    public final String          code;
    public final int             imageType;
    public final Promotion       promotionInfo;
    public final long            locallyFetchedTime;

    PromotionRecord(final JSONObject json) {
        JsonReader reader;

        reader = new JsonReader(json);

        this.code =
            reader.getStringOr("code", null);
        this.imageType =
            reader.getInt("image_type",      0);
        this.promotionInfo =
            reader.getObjectSafely("promotion_info",
                   Promotion.PARSER);
        // When locally_fetched_time is absent, the current time is taken at parse. Because getJson
        // writes this field, reloading a stored record keeps its original stamp.
        this.locallyFetchedTime =
            reader.getLongOrConstruct("locally_fetched_time",
                   System::currentTimeMillis);
    }

    public static final IndexedBuilder<List<PromotionRecord>, String, JSONObject> PARSER_LIST =
        PromotionRecord::parseList;

    /**
     * getJSONArray throws JSONException if key is missing or is not an array. Each element that
     * fails to parse is printed and skipped, so the list can be shorter than the array; for
     * example, three elements whose middle one is not an object yield two records. The returned
     * list is unmodifiable.
     */
    private static List<PromotionRecord> parseList(
        final JSONObject json,
        final String     key
    )
        throws JSONException {
        JSONArray   value;
        int         count;
        List<PromotionRecord> list;

        value = json.getJSONArray(key);
        count = value.length();
        list  = new ArrayList<>(count);

        for (int i = 0; i < count; i++) {
            try {
                list.add(new PromotionRecord(value.getJSONObject(i)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return Collections.unmodifiableList(list);
    }

    public static final IndexedBuilder<PromotionRecord, String, JSONObject> PARSER_SINGLE =
        PromotionRecord::parseSingle;

    /**
     * Only the first array element is used. A missing key, a non-array value, an empty array or a
     * null first element all fall back to a record built from an empty object, whose fetch time is
     * the current time.
     */
    private static PromotionRecord parseSingle(
        final JSONObject json,
        final String     key
    )
        throws JSONException {
        if (json.has(key) &&
            json.get(key) instanceof JSONArray &&
            json.getJSONArray(key).length() > 0 &&
            !json.getJSONArray(key).isNull(0)) {
            return new PromotionRecord(json.getJSONArray(key).getJSONObject(0));
        } else {
            return new PromotionRecord(new JSONObject());
        }
    }

    @Override
    public JSONObject getJson() {
        JsonWriter writer;

        writer = new JsonWriter();

        writer.putValue("code",       this.code);
        writer.putInt(  "image_type", this.imageType);
        writer.putValue("promotion_info",
            this.promotionInfo);
        writer.putValue("locally_fetched_time",
            this.locallyFetchedTime);
        return writer.json;
    }

    /**
     * Stamps the fetch time at construction, as the JSON path does when the field is absent.
     */
    public PromotionRecord() {
        this.code          = null;
        this.imageType     = 0;
        this.promotionInfo = null;
        this.locallyFetchedTime = System.currentTimeMillis();
    }

    public static final IndexedBuilder<PromotionRecord, Long, InputStream> STREAM_PARSER =
        PromotionRecord::readFrom;

    // Stream layout: a 16-byte checksum followed by the UTF-8 JSON payload
    private static PromotionRecord readFrom(
        final InputStream source,
        final Long        sourceSize
    ) {
        // sourceSize must be the whole stream length with the checksum included; a 116-byte source
        // gives a 100-byte payload. A size below 16 makes the payload array length negative, and
        // the resulting exception is caught and null is returned.
        byte[] ckValue;
        byte[] bytes;
        Md5Checksum checksum;
        JSONObject object;

        try {
            ckValue = new byte[16];
            bytes   = new byte[sourceSize.intValue() - 16];
            // Two DataInputStream wrappers read the same source one after the other. readFully
            // throws EOFException if the stream ends early, which also ends in null.
            new DataInputStream(source).readFully(ckValue);
            new DataInputStream(source).readFully(bytes);

            checksum = new Md5Checksum();
            checksum.update(bytes);
            checksum.getDigest();

            // The payload is decoded and parsed only when the stored 16 bytes match the checksum
            // computed over it. A mismatch falls through to null.
            if (checksum.matches(ckValue)) {
                object = new JSONObject(new String(bytes, "UTF-8"));
                return new PromotionRecord(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void writeTo(final OutputStream sink) {
        try {
            byte[] bytes = getJson().toString().getBytes("UTF-8");
            Md5Checksum checksum = new Md5Checksum();
            checksum.update(bytes);
            byte[] ckValue = checksum.getDigest();

            if (ckValue != null) {
                sink.write(ckValue);
                sink.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
