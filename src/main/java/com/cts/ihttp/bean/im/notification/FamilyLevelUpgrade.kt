/*
 * Holds head_img, a level defaulting to 0, level_content and content text.
 */
package com.cts.ihttp.bean.im.notification

data class FamilyLevelUpgrade(
    var head_img: String? = "",
    var level: Int = 0,
    var level_content: String? = "",
    var content: String? = ""
) : FamilyNotify()
