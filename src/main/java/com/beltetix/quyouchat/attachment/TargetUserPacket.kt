package com.beltetix.quyouchat.attachment

import g.a.b.e_2

class TargetUserPacket : GiftAttachment2(1004) {


    var targetNickname: String = ""
    var targetAppface: String = ""
    var targetUid: String = ""


    /**
     * Adds the target's fields under "t_" keys to the parent payload. Parsing reads the parent
     * fields first.
     */
    override fun buildPayload(): e_2 {
        val data = super.buildPayload()
        data.apply {
            put("t_nickname", targetNickname)
            put("t_appface", targetAppface)
            put("t_uid", targetUid)
        }
        return data
    }

    override fun parsePayload(data: e_2?) {
        super.parsePayload(data)
        data?.apply {
            targetNickname = B("t_nickname")
            targetAppface = B("t_appface")
            targetUid = B("t_uid")
        }
    }
}
