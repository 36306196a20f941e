/*
 * Family chat text with link rules, an is_all flag defaulting to 1, and target uids.
 */
package com.beltetix.quyouchat.bean

import com.alibaba.fastjson.JSONObject

data class FamilyChatText(
    var content: String? = "",
    var rule: List<TextLinkRule>? = null,
    var is_all: Int? = 1,
    var tuids: List<String>? = emptyList()
) {
    /**
     * Only rule goes into the result; content, is_all and tuids are not written.
     */
    fun toJSONObject(): JSONObject {
        var jsonObj = JSONObject()
        jsonObj.put("rule", rule)
        return jsonObj
    }
}
