package com.valnezo.store.visible.messaging;

/**
 * A sticker picked on the keyboard, as handed to the app to send: its code (the message content)
 * and its text (used for the push text).
 */
public class DTStoreSticker {
    private final String code;
    private final String text;

    public DTStoreSticker(String code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getCode() { return code; }
    public String getText() { return text; }
}
