package com.beltetix.quyouchat.attachment;

import g.a.b.e_2;

/**
 * Carries no data: buildPayload always returns an empty object and parsePayload ignores its input.
 */
public class SignalAttachment extends CustomAttachment {

    public SignalAttachment() {
        super(14);
    }

    @Override
    protected e_2 buildPayload() {
        e_2 data = new e_2();
        return data;
    }

    @Override
    protected void parsePayload(e_2 payload) {

    }

}
