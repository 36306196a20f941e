/*
 * Wraps text in a Base64 envelope that starts with a fixed prefix and a bar, and unwraps it again.
 * It also masks sensitive words through the WordFilter singleton, but only when the app config's
 * tab version is 1.
 */
package com.beltetix.quyouchat.filter;

import android.util.Base64;

import com.beltetix.quyouchat.app2.AppConfig;

public class TextCodec {
    private static String PREFIX = "YXhpYW9kaWFv";

    /**
     * 解码
     *
     * @param text
     * @return
     */
    public static String decode(String text) {
        try {
            String original = new String(Base64.decode(text, Base64.DEFAULT));
            String p = PREFIX + "|";
            if (original.startsWith(p)) {
                // The split limit of 2 keeps any later bars in the payload. Input that is not
                // Base64 or lacks the prefix falls through and comes back unchanged.
                String[] strings = original.split("\\|", 2);
                return strings[1];
            }
        } catch (Exception e) {
        }
        return text;
    }

    /**
     * 编码
     *
     * @param text
     * @return
     */
    public static String encode(String text) {
        String value = PREFIX + "|" + text;
        return Base64.encodeToString(value.getBytes(), Base64.DEFAULT);
    }

    /**
     * 过滤敏感字
     *
     * @param text
     * @return
     */
    public static String filterIfEnabled(String text) {
        try {
            // Both checks must pass. Any exception, including one from null text, returns the text
            // as given.
            if (WordFilter.getInstance().containsSensitive(text, WordFilter.MATCH_LONGEST)
                    && AppConfig.getInstance().getTabVersion() == 1) {
                return WordFilter.getInstance().replaceSensitive(text, WordFilter.MATCH_LONGEST, "*");
            }
        } catch (Exception e) {
        }
        return text;
    }
}
