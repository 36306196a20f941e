// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.common.util.string;

import java.util.UUID;

public class StringUtil {
    private StringUtil() {
    }

    /** Length in "characters" where an ASCII character counts 1 and any other counts 2. */
    public static int counterChars(String str) {
        if (str == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            count += str.charAt(i) < 128 ? 1 : 2;
        }
        return count;
    }

    public static String removeBlanks(String content) {
        if (content == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (c != ' ' && c != '\n' && c != '\t' && c != '\r') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** 0.375 → "37%". */
    public static String getPercentString(float percent) {
        return (int) (percent * 100) + "%";
    }

    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
