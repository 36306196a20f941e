/*
 * Event carrying one required uuid string that can be reassigned later.
 */
package com.beltetix.quyouchat.bean.event

class FamilyAtaEvent(var uuid: String) : BaseEvent()
