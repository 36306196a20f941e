/*
 * Carries one nullable integer status under the JSON key result.
 */
package com.beltetix.quyouchat.attachment

import com.alibaba.fastjson.JSONObject

class IntStatusPacket : CustomAttachment(1009) {

    var result: Int? = 0


    override fun buildPayload(): JSONObject {
        return JSONObject().apply {
            put("result", result)
        }
    }

    override fun parsePayload(data: JSONObject?) {
        data?.apply {
            // A missing key sets result to null; a null payload leaves it unchanged.
            result = getInteger("result")
        }
    }


}
