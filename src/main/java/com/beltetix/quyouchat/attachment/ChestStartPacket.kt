/*
 * Carries a chest start message as six fields and converts them to and from a flat JSON payload
 * under snake_case keys such as chest_id.
 */
package com.beltetix.quyouchat.attachment

import com.alibaba.fastjson.JSONObject

class ChestStartPacket : CustomAttachment(1007) {

    var msg: String = ""
    var uid: String = ""
    var gid: String = ""
    var chestId: String = ""
    var img: String = ""
    var startType: Int = 0

    override fun buildPayload(): JSONObject {
        return JSONObject().apply {
            put("img", img)
            put("msg", msg)
            put("uid", uid)
            put("gid", gid)
            put("chest_id", chestId)
            put("start_type", startType)
        }
    }

    /**
     * A null payload leaves every field as it was; a payload missing any key fails, since fastjson
     * returns null there and the fields are non-null.
     */
    override fun parsePayload(data: JSONObject?) {
        data?.apply {
            msg = getString("msg")
            uid = getString("uid")
            gid = getString("gid")
            img = getString("img")
            chestId = getString("chest_id")
            startType = getInteger("start_type")
        }
    }
}
