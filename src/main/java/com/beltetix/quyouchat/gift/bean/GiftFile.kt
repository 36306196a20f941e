/*
 * Wraps a nullable gift id and path, which are readable only through the two getters.
 */
package com.beltetix.quyouchat.gift.bean

class GiftFile(
    private var id: Int?,
    private var path: String?
) {

    fun getId():Int? = id
    fun getPath():String? = path
}
