/*
 * Event carrying an optional FamilyUser and an isAitAll flag that defaults to false.
 */
package com.beltetix.quyouchat.bean.event

import com.beltetix.quyouchat.bean.FamilyUser

class FamilyAitChooseListEvent(
    var familyUser: FamilyUser? = null,
    var isAitAll: Boolean = false
) : BaseEvent()
