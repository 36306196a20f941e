/*
 * Holds a luck_bag_id with type and num, where both nullable numbers default to 0.
 */
package com.cts.ihttp.bean.im.notification

data class FamilyLuckBag(
    var type: Int? = 0,
    var num: Int? = 0,
    var luck_bag_id: String? = ""

) : FamilyNotify()
