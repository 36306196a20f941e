/*
 * Server filter entry: url, md5 and thumbnail, with an optional local cachePath.
 */
package com.beltetix.quyouchat.beauty.bean

open class FilterItem {

    var name: String = ""
    var url: String = ""
    var md5: String? = null
    var thumbnail: String? = null
    var cachePath: String? = null
}
