/*
 * Carries a sender and a receiver, each as a uid and a nickname, in a flat JSON payload with send_
 * and receive_ keys.
 */
package com.beltetix.quyouchat.attachment

import com.alibaba.fastjson.JSONObject

class UserPairPacket : CustomAttachment(1006) {

    var sendUid: String? = ""
    var sendNickname: String? = ""
    var receiveUid: String? = ""
    var receiveNickname: String? = ""


    override fun buildPayload(): JSONObject {
        return JSONObject().apply {
            put("send_uid", sendUid)
            put("send_nickname", sendNickname)
            put("receive_uid", receiveUid)
            put("receive_nickname", receiveNickname)
        }
    }

    override fun parsePayload(data: JSONObject?) {
        parseUsers(data)
    }

    fun parseUsers(data: JSONObject?){
        // A null payload changes nothing. The fields are nullable, so missing keys become null. If
        // an exception is thrown, it is ignored, and any assignments made before it stay.
        data?.let {
            try {
                sendUid = it.getString("send_uid")
                sendNickname = it.getString("send_nickname")
                receiveUid = it.getString("receive_uid")
                receiveNickname = it.getString("receive_nickname")
            } catch (e: Exception) {
            }
        }
    }

}
