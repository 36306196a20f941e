package com.beltetix.quyouchat.attachment

import g.a.b.e_2

/**
 * Type 1007. Keys must match between buildPayload and parsePayload, for example "chest_id" and
 * "start_type".
 */
class ChestStartPacket : CustomAttachment(1007) {

    var msg: String = ""
    var uid: String = ""
    var gid: String = ""
    var chestId: String = ""
    var img: String = ""
    var startType: Int = 0

    override fun buildPayload(): e_2 {
        return e_2().apply {
            put("img", img)
            put("msg", msg)
            put("uid", uid)
            put("gid", gid)
            put("chest_id", chestId)
            put("start_type", startType)
        }
    }

    override fun parsePayload(data: e_2?) {
        // Null data leaves every field at its current value.
        data?.apply {
            msg = B("msg")
            uid = B("uid")
            gid = B("gid")
            img = B("img")
            chestId = B("chest_id")
            startType = u("start_type")
        }
    }
}
