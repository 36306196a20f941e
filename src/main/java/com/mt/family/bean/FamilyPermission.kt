/*
 * Holds three optional permission entries, each a FamilyChildPermission that stays null until
 * assigned.
 */
package com.mt.family.bean

import com.beltetix.quyouchat.bean.FamilyChildPermission

class FamilyPermission {
    var deputy_group_set: FamilyChildPermission? = null
    var join_check: FamilyChildPermission? = null
    var visitor_enter: FamilyChildPermission? = null
}
