package com.beltetix.quyouchat.attachment

import g.a.b.e_2

/**
 * Type 1009 has the same shape as IntResultPacket and differs only by its type number.
 */
class IntStatusPacket : CustomAttachment(1009) {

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
