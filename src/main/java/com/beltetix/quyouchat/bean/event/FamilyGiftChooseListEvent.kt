/*
 * Event carrying a read-only reference to a list of FamilyUser entries.
 */
package com.beltetix.quyouchat.bean.event

import com.beltetix.quyouchat.bean.FamilyUser

class FamilyGiftChooseListEvent(val list: List<FamilyUser>) : BaseEvent()
