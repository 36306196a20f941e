/*
 * One process-wide gate: returns false and records the time at most once per interval; calls
 * inside the interval return true.
 */
package com.beltetix.quyouchat.util

/**
 * 点击限流
 * 用于频繁点击事件的过滤
 */
object Throttle {

    private var lastCallTimeMillis: Long = 0

    fun isThrottled(intervalMillis: Long = 500): Boolean {
        val now = System.currentTimeMillis()
        val isThrottled = now - lastCallTimeMillis < intervalMillis

        if (isThrottled) {
            return true
        } else {
            lastCallTimeMillis = now
            return false
        }
    }
}
