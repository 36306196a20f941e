package com.beltetix.quyouchat.attachment;

import g.a.b.e_2;

/**
 * Type 11 attachment with no fields. It writes an empty data object and ignores whatever it is
 * given.
 */
public class EmptyAttachment extends CustomAttachment {

    public EmptyAttachment() {
        super(11);
    }

    @Override
    protected e_2 buildPayload() {
        return new e_2();
    }

    @Override
    protected void parsePayload(e_2 json) {

    }

}
