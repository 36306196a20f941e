package com.beltetix.quyouchat.attachment;

import g.a.b.a;
import g.a.b.e_2;

public class RawAttachment extends CustomAttachment {

    private String json;

    /**
     * Type 0 keeps the payload as a string and rebuilds it from that string.
     */
    public RawAttachment() {
        super(0);
    }

    @Override
    protected e_2 buildPayload() {
        // Any exception while rebuilding from json yields a null payload instead of throwing.
        try {
            return a.f(json);
        } catch (Exception ignored) { }
        return null;
    }

    @Override
    protected void parsePayload(e_2 data) {
        json = data.c();
    }

}
