/*
 * Pairs a menu action type with its display title and resource id.
 */
package com.cts.ihttp.bean.live.voiceroom

class MenuItemBean(
    var type:MenuItemType,
    var title:String = "",
    var res_id:Int = 0
)
