/*
 * Pairs one FamilyChatMember, null by default, with a list of tuids.
 */
package com.cts.ihttp.bean.im.notification

import com.cts.ihttp.bean.family.FamilyChatMember

data class FamilyMemberUpdate(
    var member: FamilyChatMember? = null,
    var tuids: List<String>? = emptyList()
) : FamilyNotify()
