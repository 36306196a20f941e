package com.beltetix.quyouchat.attachment

import g.a.b.e_2

class RoomCoverPacket : CustomAttachment(1010) {


    var roomId: Int =0
    var cover: String = ""


    override fun buildPayload(): e_2 {
        return e_2().apply {
            // The key is "roomid", with no underscore. parsePayload reads the same key.
            put("roomid", roomId)
            put("cover", cover)
        }
    }

    override fun parsePayload(data: e_2?) {
        data?.apply {
            roomId = u("roomid")
            cover = B("cover")
        }
    }


}
