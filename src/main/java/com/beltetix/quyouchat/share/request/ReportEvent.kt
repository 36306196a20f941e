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

}
