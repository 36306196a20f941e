package com.beltetix.quyouchat.share.request

/**
 * eventName, eventId and eventType default to null; only getSource and getParams must be
 * implemented.
 */
interface ReportEvent {

    fun eventName(): String? = null

    fun getSource(): String

    fun eventId(): String? = null

    fun eventType(): String? = null

    fun getParams(): Map<String, Any>

    /** Name the event is reported under (eventName, else its type). */
    fun getEventName(): String = eventName() ?: eventType() ?: ""

    /** Page the event happened on, when the event names one. */
    fun getPageName(): String? = null

    fun getPageClass(): String? = null

}
