package com.beltetix.quyouchat.attachment;

import g.a.b.e_2;

/**
 * Has no fields: the payload written is always empty and nothing is read back.
 */
public class PulseAttachment extends CustomAttachment {


    public PulseAttachment() {
        super(13);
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
