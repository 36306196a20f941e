/*
 * Callbacks for a red bag being received, already taken, or expired.
 */
package com.mt.family.adapter.provider

interface IRedBagListener {
    fun onRedBagReceived()

    /**
     * 红包已被领取
     */
    fun onRedBagHasBeenReceived()

    /**
     * 红包已经过期
     */
    fun onRedBagExpired()
}
