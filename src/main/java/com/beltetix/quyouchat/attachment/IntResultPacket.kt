package com.beltetix.quyouchat.attachment

import g.a.b.e_2

/**
 * Type 1008 carries one "result" number. Null data leaves it unchanged.
 */
class IntResultPacket : CustomAttachment(1008) {

    var result: Int? = 0


    override fun buildPayload(): e_2 {
        return e_2().apply {
            put("result", result)
        }
    }

    override fun parsePayload(data: e_2?) {
        data?.apply {
            result = u("result")
        }
    }


}
