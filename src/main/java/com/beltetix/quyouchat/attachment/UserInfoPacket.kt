package com.beltetix.quyouchat.attachment

import g.a.b.e_2

class UserInfoPacket : CustomAttachment(1002) {

    var userId: String? = null
    var age: Int? = 0
    var sex: Int? = 0
    var level: Int? = 0
    var appface: String? = ""
    var nickname: String? = ""
    var nobilityLevel: Int? = 0

    override fun buildPayload(): e_2 {
        return e_2().apply {
            // userId travels as "uid" and nobilityLevel as "nobility_level".
            put("uid", userId)
            put("age", age)
            put("sex", sex)
            put("level", level)
            put("appface", appface)
            put("nickname", nickname)
            put("nobility_level", nobilityLevel)
        }
    }

    /**
     * Unlike the other packets, null data here resets every field to null rather than keeping
     * prior values.
     */
    override fun parsePayload(data: e_2?) {
        userId = data?.B("uid")
        appface = data?.B("appface")
        nickname = data?.B("nickname")
        age = data?.u("age")
        sex = data?.u("sex")
        level = data?.u("level")
        nobilityLevel = data?.u("nobility_level")
    }
}
