/*
 * Serializable result holding title, content and bottom text, plus optional AwardInfo entries.
 */
package com.cts.ihttp.bean

import java.io.Serializable

class RedBagRainResult : Serializable {
    var title: String = ""
    var content: String = ""
    var bottom_content: String = ""
    var award_info: MutableList<AwardInfo>? = null
}
