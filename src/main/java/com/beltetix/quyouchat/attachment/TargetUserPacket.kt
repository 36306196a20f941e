/*
 * Extends the GiftAttachment2 payload with a target user's nickname, appface and uid, stored under
 * keys with a t_ prefix.
 */
package com.beltetix.quyouchat.attachment

import com.alibaba.fastjson.JSONObject

class TargetUserPacket : GiftAttachment2(1004) {


    var targetNickname: String = ""
    var targetAppface: String = ""
    var targetUid: String = ""


    override fun buildPayload(): JSONObject {
        // The base class writes its keys first, and the t_ keys are added to that same object.
        // Parsing follows the same order.
        val data = super.buildPayload()
        data.apply {
            put("t_nickname", targetNickname)
            put("t_appface", targetAppface)
            put("t_uid", targetUid)
        }
        return data
    }

    override fun parsePayload(data: JSONObject?) {
        super.parsePayload(data)
        data?.apply {
            targetNickname = getString("t_nickname")
            targetAppface = getString("t_appface")
            targetUid = getString("t_uid")
        }
    }
}
