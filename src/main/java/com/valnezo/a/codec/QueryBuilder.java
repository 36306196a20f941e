/*
 * Accumulates URL-encoded field=value pairs joined by &, which toString returns.
 */
package com.valnezo.a.codec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class QueryBuilder {
    private boolean first = true;
    private StringBuilder builder = new StringBuilder();

    private static String encode(String input) {
        if (input != null) {
            try {
                // URLEncoder form-encodes spaces as +, so replacing + gives %20; a literal plus is
                // already %2B. Example: a b+c becomes a%20b%2Bc. Null input returns null.
                return URLEncoder.encode(input, "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException badEncoding) {
                badEncoding.printStackTrace();
            }
        }
        return null;
    }

    public QueryBuilder appendLong(String field, long value) {
        return append(field, String.valueOf(value));
    }


    @Override
    public String toString() {
        return builder.toString();
    }

    public QueryBuilder append(String field, String value) {
        // first suppresses the separator before the first pair only.
        if (!first) {
            builder.append('&');
        } else {
            first = false;
        }
        builder.append(encode(field)).append('=').append(encode(value));
        return this;
    }
}
