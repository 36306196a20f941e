/*
 * Event that adds no fields of its own; its type is the signal.
 */
package com.beltetix.quyouchat.bean.event

class FamilyAudioPlayEvent : BaseEvent()
