package com.ixdetec.bqmmsdk.core;

import java.util.Locale;

/**
 * The language of the store pages: "English" for an English locale, else "Chinese".
 */
public class LanguageSettings {
    public static String getLanguage() {
        return Locale.ENGLISH.getLanguage().equals(Locale.getDefault().getLanguage()) ? "English" : "Chinese";
    }
}
