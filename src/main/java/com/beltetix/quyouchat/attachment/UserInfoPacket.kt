/*
 * Carries a user's profile as seven nullable fields in a flat JSON payload, read and written under
 * the same keys.
 */
package com.beltetix.quyouchat.attachment

import com.alibaba.fastjson.JSONObject

class UserInfoPacket : CustomAttachment(1002) {

    var userId: String? = null
    var age: Int? = 0
    var sex: Int? = 0
    var level: Int? = 0
    var appface: String? = ""
    var nickname: String? = ""
    var nobilityLevel: Int? = 0

    override fun buildPayload(): JSONObject {
        return JSONObject().apply {
            put("uid", userId)
            put("age", age)
            put("sex", sex)
            put("level", level)
            put("appface", appface)
            put("nickname", nickname)
            put("nobility_level", nobilityLevel)
        }
    }

    override fun parsePayload(data: JSONObject?) {
        // A null payload does not leave the fields as they were: every field is set to null. A
        // missing key sets only that field to null.
        userId = data?.getString("uid")
        appface = data?.getString("appface")
        nickname = data?.getString("nickname")
        age = data?.getInteger("age")
        sex = data?.getInteger("sex")
        level = data?.getInteger("level")
        nobilityLevel = data?.getInteger("nobility_level")
    }
}
