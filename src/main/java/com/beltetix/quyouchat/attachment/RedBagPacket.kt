package com.beltetix.quyouchat.attachment

import g.a.b.e_2

class RedBagPacket : CustomAttachment(1005) {

    var redbagId: String = ""
    var content: String = ""

    override fun buildPayload(): e_2 {
        return e_2().apply {
            put("redbag_id", redbagId)
            // content goes out under the "msg" key, and parsePayload reads it back from the same
            // key.
            put("msg", content)
        }
    }

    override fun parsePayload(data: e_2?) {
        data?.apply {
            redbagId = B("redbag_id")
            content = B("msg")
        }
    }

}
