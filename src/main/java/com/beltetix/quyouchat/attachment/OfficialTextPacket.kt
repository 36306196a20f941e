/*
 * Carries an OfficialTextList as the payload, turning it into JSON through fastjson and reading it
 * back through the core JSON service.
 */
package com.beltetix.quyouchat.attachment

import com.beltetix.quyouchat.bean.OfficialTextList
import app.core.CoreServices
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

class OfficialTextPacket : CustomAttachment(1001) {

    var officialTextList: OfficialTextList? = null

    override fun buildPayload(): JSONObject {
        // Serializes the list to a string and parses that string again, so the payload is a
        // JSONObject built from the list's fields.
        return JSON.parseObject(JSON.toJSONString(officialTextList))
    }

    override fun parsePayload(data: JSONObject?) {
        parseOfficialTextList(data)
    }

    fun parseOfficialTextList(data: JSONObject?) {
        data?.let {
            try {
                // Errors are caught and ignored, leaving officialTextList unchanged.
                officialTextList = CoreServices.getCoreService().jsonService().fromJson2(it.toString(),OfficialTextList::class.java)
            } catch (e: Exception) {
            }
        }
    }


}
