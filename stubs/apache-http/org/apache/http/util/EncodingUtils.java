// Stand-in for Apache HttpCore's org.apache.http.util.EncodingUtils (httpcomponents), which
// android-all lacks.
package org.apache.http.util;

import java.io.UnsupportedEncodingException;

public final class EncodingUtils {
    private EncodingUtils() {
    }

    /** The bytes of a text in a charset (the platform default when the charset is unknown). */
    public static byte[] getBytes(String data, String charset) {
        if (data == null) {
            throw new IllegalArgumentException("data may not be null");
        }
        if (charset == null || charset.length() == 0) {
            throw new IllegalArgumentException("charset may not be null or empty");
        }
        try {
            return data.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            return data.getBytes();
        }
    }

    public static String getString(byte[] data, String charset) {
        try {
            return new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(data);
        }
    }
}
