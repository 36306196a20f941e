// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer, yyued/SVGAPlayer-Android), with the
// names the app calls. A plain player: it reads the movie size, fps and frame count and
// runs the timeline (callbacks fire on time); it draws no sprites.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Reads movies from assets, streams and urls off the main thread; answers on the main thread. */
public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "svga-parser");
        t.setDaemon(true);
        return t;
    });

    protected final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    /** Parses an asset of the app. */
    public void decodeFromAssets(final String assetName, final ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            try {
                InputStream in = context.getAssets().open(assetName);
                deliver(parse(readAll(in, true)), callback);
            } catch (Exception e) {
                fail(callback);
            }
        });
    }

    /** Parses a stream; cacheKey names the movie, closeInputStream closes the stream when read. */
    public void decodeFromInputStream(final InputStream inputStream, final String cacheKey,
            final ParseCompletion callback, final boolean closeInputStream) {
        // cacheKey is ignored in this stub, so the same stream is parsed again on every call.
        // SVGAPlayer uses the key to keep and reuse the parsed movie.
        EXECUTOR.execute(() -> {
            try {
                deliver(parse(readAll(inputStream, closeInputStream)), callback);
            } catch (Exception e) {
                fail(callback);
            }
        });
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback) {
        decodeFromInputStream(inputStream, cacheKey, callback, false);
    }

    /** Downloads and parses a movie. */
    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        // Every call downloads the movie again. SVGAPlayer first looks for a cached copy keyed by
        // the url and downloads only when it has none.
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(20000);
                try {
                    if (conn.getResponseCode() / 100 != 2) {
                        throw new IOException("Http " + conn.getResponseCode());
                    }
                    deliver(parse(readAll(conn.getInputStream(), true)), callback);
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                fail(callback);
            }
        });
    }

    private void deliver(final SVGAVideoEntity entity, final ParseCompletion callback) {
        mainHandler.post(() -> callback.onComplete(entity));
    }

    private void fail(final ParseCompletion callback) {
        mainHandler.post(callback::onError);
    }

    private static byte[] readAll(InputStream in, boolean close) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            if (close) {
                in.close();
            }
        }
    }

    /**
     * A movie is a zip holding movie.spec (JSON with movie.viewBox, fps, frames) or a
     * zlib-deflated protocol buffer whose second field holds viewBoxWidth, viewBoxHeight, fps,
     * frames.
     */
    static SVGAVideoEntity parse(byte[] data) throws IOException {
        if (data.length < 4) {
            throw new IOException("Not a movie");
        }
        if (data[0] == 'P' && data[1] == 'K') {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if (entry.getName().endsWith("movie.spec")) {
                        // Only movie.viewBox, fps and frames are read from the spec. Images,
                        // sprites and audio are skipped, whereas SVGAPlayer decodes them for
                        // drawing.
                        String json = new String(readAll(zip, false), StandardCharsets.UTF_8);
                        try {
                            JSONObject movie = new JSONObject(json).getJSONObject("movie");
                            JSONObject box = movie.optJSONObject("viewBox");
                            return new SVGAVideoEntity(box != null ? box.optDouble("width", 0) : 0,
                                    box != null ? box.optDouble("height", 0) : 0,
                                    movie.optInt("fps", 20), movie.optInt("frames", 0));
                        } catch (org.json.JSONException e) {
                            throw new IOException(e);
                        }
                    }
                }
            }
            throw new IOException("No movie.spec");
        }
        byte[] proto = readAll(new InflaterInputStream(new ByteArrayInputStream(data)), true);
        return parseProto(proto);
    }

    private static SVGAVideoEntity parseProto(byte[] b) throws IOException {
        int[] pos = {0};
        while (pos[0] < b.length) {
            long tag = varint(b, pos);
            int field = (int) (tag >>> 3);
            int wire = (int) (tag & 7);
            // Only the params message is read, and every other field of the movie is skipped. This
            // includes the images, sprites and audio that SVGAPlayer decodes, so the entity
            // returned holds no drawable content.
            if (field == 2 && wire == 2) {
                int len = (int) varint(b, pos);
                int end = pos[0] + len;
                double w = 0, h = 0;
                int fps = 20, frames = 0;
                while (pos[0] < end) {
                    long t = varint(b, pos);
                    int f = (int) (t >>> 3);
                    int wt = (int) (t & 7);
                    if (wt == 5) {
                        int bits = (b[pos[0]] & 0xff) | (b[pos[0] + 1] & 0xff) << 8
                                | (b[pos[0] + 2] & 0xff) << 16 | (b[pos[0] + 3] & 0xff) << 24;
                        pos[0] += 4;
                        if (f == 1) w = Float.intBitsToFloat(bits);
                        if (f == 2) h = Float.intBitsToFloat(bits);
                    } else if (wt == 0) {
                        long v = varint(b, pos);
                        if (f == 3) fps = (int) v;
                        if (f == 4) frames = (int) v;
                    } else {
                        skip(b, pos, wt);
                    }
                }
                return new SVGAVideoEntity(w, h, fps, frames);
            }
            skip(b, pos, wire);
        }
        throw new IOException("No movie params");
    }

    private static long varint(byte[] b, int[] pos) throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= b.length) {
                throw new IOException("Truncated");
            }
            byte x = b[pos[0]++];
            result |= (long) (x & 0x7f) << shift;
            if ((x & 0x80) == 0) {
                return result;
            }
        }
        throw new IOException("Bad varint");
    }

    private static void skip(byte[] b, int[] pos, int wire) throws IOException {
        switch (wire) {
            case 0: varint(b, pos); break;
            case 1: pos[0] += 8; break;
            case 2: pos[0] += (int) varint(b, pos); break;
            case 5: pos[0] += 4; break;
            default: throw new IOException("Bad wire type " + wire);
        }
    }
}
