/*
 * Data class for one user badge: a required UserIdType plus optional value, sex, honor and
 * nameplate details.
 */
package com.cts.ihttp.bean

import com.cts.ihttp.bean.family.FamilyChatUserHonor
import com.cts.ihttp.bean.family.NameplateBean

data class UserIdIcon(
    var type: UserIdType,
    var value: Int = 0,
    var sex: Int = 0,
    var honorName: String? = "",
    var chatUserHonor: FamilyChatUserHonor? = null,
    var nameplate:NameplateBean? = null
)
