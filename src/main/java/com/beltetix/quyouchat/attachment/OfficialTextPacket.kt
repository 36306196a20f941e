package com.beltetix.quyouchat.attachment

import com.beltetix.quyouchat.bean.OfficialTextList
import app.core.CoreServices
import g.a.b.a
import g.a.b.e_2

class OfficialTextPacket : CustomAttachment(1001) {

    var officialTextList: OfficialTextList? = null

    override fun buildPayload(): e_2 {
        return a.f(a.q(officialTextList))
    }

    override fun parsePayload(data: e_2?) {
        parseOfficialTextList(data)
    }

    /**
     * The payload is turned into a string and mapped onto OfficialTextList. A failing parse leaves
     * officialTextList unchanged.
     */
    fun parseOfficialTextList(data: e_2?) {
        data?.let {
            try {
                officialTextList = CoreServices.getCoreService().jsonService().fromJson2(it.toString(),OfficialTextList::class.java)
            } catch (e: Exception) {
            }
        }
    }


}
