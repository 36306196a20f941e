/*
 * Makeup entry; md5 defaults to an empty string, cachePath to null.
 */
package com.beltetix.quyouchat.beauty.bean

open class MakeupsItem {
    var id: Int = 0
    var name: String = ""
    var thumbnail: String = ""
    var md5: String? = ""
    var url: String = ""
    var cachePath: String? = null
}
