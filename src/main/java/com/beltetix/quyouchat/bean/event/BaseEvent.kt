package com.beltetix.quyouchat.bean.event

/**
 * Base of the app's EventBus events; type tells events of one class apart (1 unless the event says
 * otherwise).
 */
open class BaseEvent(var type: Int = 1)
