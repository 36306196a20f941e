package com.beltetix.quyouchat.attachment

import g.a.b.e_2

class UserPairPacket : CustomAttachment(1006) {

    var sendUid: String? = ""
    var sendNickname: String? = ""
    var receiveUid: String? = ""
    var receiveNickname: String? = ""


    override fun buildPayload(): e_2 {
        return e_2().apply {
            put("send_uid", sendUid)
            put("send_nickname", sendNickname)
            put("receive_uid", receiveUid)
            put("receive_nickname", receiveNickname)
        }
    }

    override fun parsePayload(data: e_2?) {
        parseUsers(data)
    }

    /**
     * Null data changes nothing. Exceptions are swallowed, so fields set before a failing key keep
     * their new values and later ones keep their old values.
     */
    fun parseUsers(data: e_2?){
        data?.let {
            try {
                sendUid = it.B("send_uid")
                sendNickname = it.B("send_nickname")
                receiveUid = it.B("receive_uid")
                receiveNickname = it.B("receive_nickname")
            } catch (e: Exception) {
            }
        }
    }

}
