/*
 * Open base for sticker entries; id and groupId are nullable but start at 0.
 */
package com.beltetix.quyouchat.beauty.bean

open class StickerItem {
    var id: Int? = 0
    var name: String? = null
    var groupId: Int? = 0
    var url: String = ""
    var md5: String? = null
    var cachePath: String? = null
    var thumbnail: String? = null
}
