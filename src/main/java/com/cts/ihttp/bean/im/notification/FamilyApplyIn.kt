/*
 * Holds an icon, content text and a tuids list for one family notification.
 */
package com.cts.ihttp.bean.im.notification

data class FamilyApplyIn(
    var icon: String? = "",
    var content: String? = "",
    var tuids: List<String>? = emptyList()
) : FamilyNotify()
