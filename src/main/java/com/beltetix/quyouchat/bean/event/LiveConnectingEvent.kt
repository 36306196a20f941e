/*
 * Event carrying one isLoaded flag that is fixed at construction.
 */
package com.beltetix.quyouchat.bean.event

class LiveConnectingEvent(val isLoaded: Boolean) : BaseEvent()
