/*
 * Carries a room id and a cover string as a two-key JSON payload.
 */
package com.beltetix.quyouchat.attachment

import com.alibaba.fastjson.JSONObject

class RoomCoverPacket : CustomAttachment(1010) {


    var roomId: Int =0
    var cover: String = ""


    override fun buildPayload(): JSONObject {
        return JSONObject().apply {
            put("roomid", roomId)
            put("cover", cover)
        }
    }

    override fun parsePayload(data: JSONObject?) {
        data?.apply {
            // The key is roomid; a missing one yields null, which the non-null Int roomId cannot
            // hold.
            roomId = getInteger("roomid")
            cover = getString("cover")
        }
    }


}
