/*
 * Builds the multipart body in three pieces: a head with the form fields and the file part's
 * headers, the raw bytes, and a closing boundary. Its exact length is therefore known before
 * sending, and the connection can stream in fixed-length mode. uploadWithTimeout hands the work to
 * a new thread along with the callback set at that moment. Every report is made on that thread,
 * and elapsedTime is rewritten after each upload.
 */
package com.beltetix.quyouchat.util2;

import com.beltetix.quyouchat.common.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Uploads one file as multipart/form-data (the params as form fields, the bytes as the file
 * field) on a background thread. The callback hears the size (onStart), the bytes sent so far
 * (onProgress) and the answer: HTTP code and body (onResult; code -1 and an empty body when the
 * upload failed). One upload at a time: the callback is set right before each.
 */
public class UploadManager {

    /**
     * onProgress gets the bytes written so far, head included, not a speed.
     */
    public interface NetCallback {
        void onStart(int maxLength);

        void onProgress(int speed);

        void onResult(int serverCode, String result);
    }

    private static final UploadManager INSTANCE = new UploadManager();
    private static final String BOUNDARY = "----QycUploadBoundary7MA4YWxk";

    /**
     * volatile because callback is set on a caller's thread and elapsedTime is written by the
     * upload thread.
     */
    private volatile NetCallback callback;
    private volatile long elapsedTime;

    private UploadManager() {
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public void setCallback(NetCallback callback) {
        this.callback = callback;
    }

    /** Milliseconds the last upload took. */
    public long getElapsedTime() {
        return elapsedTime;
    }

    public void upload(byte[] data, String fileName, String fieldName, String url, Map<String, String> params) {
        uploadWithTimeout(data, fileName, fieldName, url, params, "image/jpeg", 30000);
    }

    public void uploadWithTimeout(final byte[] data, final String fileName, final String fieldName, final String url,
                                  final Map<String, String> params, final String contentType, final int timeoutMs) {
        // Captured now, so a later setCallback for the next upload does not take over this one's
        // reports.
        final NetCallback cb = callback;
        new Thread(() -> run(cb, data, fileName, fieldName, url, params, contentType, timeoutMs), "upload").start();
    }

    private void run(NetCallback cb, byte[] data, String fileName, String fieldName, String url,
                     Map<String, String> params, String contentType, int timeoutMs) {
        long start = System.currentTimeMillis();
        // Stay -1 and empty unless a response is read; that is what onResult gets after a failure.
        int code = -1;
        String body = "";
        HttpURLConnection conn = null;
        try {
            byte[] head = head(params, fieldName, fileName, contentType);
            byte[] tail = ("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8");
            // The tail is 37 bytes; a 200-byte head and a 40,000-byte file give total 40,237, the
            // exact Content-Length.
            int total = head.length + data.length + tail.length;
            if (cb != null) {
                cb.onStart(total);
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            // Fixed-length mode streams without buffering the body; writing other than exactly
            // total bytes fails the request.
            conn.setFixedLengthStreamingMode(total);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            try (OutputStream out = new DataOutputStream(conn.getOutputStream())) {
                out.write(head);
                int sent = head.length;
                // Example: 40,000 bytes go as 16,384, 16,384 and 7,232, and with a 200-byte head
                // onProgress hears 16,584, 32,968 and 40,200; an empty file gives no progress
                // call.
                for (int off = 0; off < data.length; off += 16384) {
                    int n = Math.min(16384, data.length - off);
                    out.write(data, off, n);
                    sent += n;
                    if (cb != null) {
                        cb.onProgress(sent);
                    }
                }
                out.write(tail);
            }
            code = conn.getResponseCode();
            // Error statuses are read from getErrorStream, which may be null, hence the empty-body
            // case.
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            body = in == null ? "" : readAll(in);
        } catch (Exception e) {
            // Any failure is only logged; onResult still runs, and a failure while reading the
            // body leaves the real code with an empty body.
            Logger.getInstance().logError("UploadManager", e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            elapsedTime = System.currentTimeMillis() - start;
        }
        if (cb != null) {
            cb.onResult(code, body);
        }
    }

    /**
     * Each param becomes its own part, a null value an empty one; the file part's headers end in a
     * blank line so the bytes follow directly.
     */
    private static byte[] head(Map<String, String> params, String fieldName, String fileName, String contentType)
            throws java.io.IOException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                sb.append("--").append(BOUNDARY).append("\r\n")
                        .append("Content-Disposition: form-data; name=\"").append(e.getKey()).append("\"\r\n\r\n")
                        .append(e.getValue() == null ? "" : e.getValue()).append("\r\n");
            }
        }
        sb.append("--").append(BOUNDARY).append("\r\n")
                .append("Content-Disposition: form-data; name=\"").append(fieldName)
                .append("\"; filename=\"").append(fileName).append("\"\r\n")
                .append("Content-Type: ").append(contentType).append("\r\n\r\n");
        return sb.toString().getBytes("UTF-8");
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
