/*
 * Carries a red bag id and its message text as a two-key JSON payload.
 */
package com.beltetix.quyouchat.attachment

import com.alibaba.fastjson.JSONObject

class RedBagPacket : CustomAttachment(1005) {

    var redbagId: String = ""
    var content: String = ""

    override fun buildPayload(): JSONObject {
        return JSONObject().apply {
            put("redbag_id", redbagId)
            put("msg", content)
        }
    }

    override fun parsePayload(data: JSONObject?) {
        data?.apply {
            redbagId = getString("redbag_id")
            // The content field travels under the key msg, not content.
            content = getString("msg")
        }
    }

}
