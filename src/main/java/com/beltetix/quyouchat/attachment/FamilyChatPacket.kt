package com.beltetix.quyouchat.attachment

import com.beltetix.quyouchat.bean.FamilyChatText
import app.core.CoreServices
import g.a.b.e_2

class FamilyChatPacket : CustomAttachment(1000) {


    var chatText: FamilyChatText? = null

    /**
     * Returns null while chatText is unset.
     */
    override fun buildPayload(): e_2? {
        return chatText?.toJSONObject()?.let { e_2(it) }
    }

    override fun parsePayload(data: e_2?) {
        parseChatText(data)
    }


    /**
     * A parse failure is swallowed and leaves chatText unchanged, which is null if it was never
     * set.
     */
    fun parseChatText(data: e_2?){
        data?.let {
            try {
                chatText = CoreServices.getCoreService().jsonService().fromJson2(it.toString(),FamilyChatText::class.java)
            } catch (e: Exception) {
            }
        }
    }

}
