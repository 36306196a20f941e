package com.ixdetec.baseframe.utils;

public class StringUtils {
    /** True for null, empty or only-blank text. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
