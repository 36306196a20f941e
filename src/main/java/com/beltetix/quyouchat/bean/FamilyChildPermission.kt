/*
 * Holds rcost_level, cost_level and state as Ints defaulting to 0; Family.visitor_enter holds one.
 */
package com.beltetix.quyouchat.bean

class FamilyChildPermission {
    var rcost_level:Int = 0
    var cost_level:Int = 0
    var state:Int = 0
}
