/*
 * Wraps one FamilyChatText as the payload. Building copies its JSON form into a fresh JSONObject,
 * or returns null when chatText is unset, and parsing maps the JSON back onto that class.
 */
package com.beltetix.quyouchat.attachment

import com.beltetix.quyouchat.bean.FamilyChatText
import app.core.CoreServices
import com.alibaba.fastjson.JSONObject

class FamilyChatPacket : CustomAttachment(1000) {


    var chatText: FamilyChatText? = null

    override fun buildPayload(): JSONObject? {
        return chatText?.toJSONObject()?.let { JSONObject(it) }
    }

    override fun parsePayload(data: JSONObject?) {
        parseChatText(data)
    }


    fun parseChatText(data: JSONObject?){
        data?.let {
            // Any failure is caught and ignored, so chatText keeps its previous value.
            try {
                chatText = CoreServices.getCoreService().jsonService().fromJson2(it.toString(),FamilyChatText::class.java)
            } catch (e: Exception) {
            }
        }
    }

}
