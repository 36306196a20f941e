package com.beltetix.quyouchat.im.observer

import com.netease.nimlib.sdk.Observer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One hub for IM event codes (Int) that are not tied to a chat room: observers register and
 * unregister with observe(observer, register), and every code passed to notifyEvent reaches each
 * registered observer, in registration order.
 */
class ImEventObserver private constructor() {

    private val observers = CopyOnWriteArrayList<Observer<Int?>>()

    fun observe(observer: Observer<Int?>?, register: Boolean) {
        if (observer == null) return
        if (register) {
            if (!observers.contains(observer)) observers.add(observer)
        } else {
            observers.remove(observer)
        }
    }

    fun notifyEvent(code: Int?) {
        for (observer in observers) {
            observer.onEvent(code)
        }
    }

    companion object {
        private val instance = ImEventObserver()

        @JvmStatic
        fun getInstance(): ImEventObserver = instance
    }
}
