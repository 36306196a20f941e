/*
 * Mutable nameplate record whose fields all have defaults; only isChecked is non-nullable,
 * starting at false.
 */
package com.cts.ihttp.bean.family

import com.cts.ihttp.bean.common.ImageUrlBean

data class NameplateBean(
    var nameplate: String? = "",
    var need_level: Int? = 0,
    var style:String? = "",
    var title:String? = "",
    var isChecked:Boolean = false,
    var img :ImageUrlBean? = null
)
