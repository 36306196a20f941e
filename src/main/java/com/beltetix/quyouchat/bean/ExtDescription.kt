/*
 * Data record of content, icon, type, uri_type and uri_value, marked Serializable.
 */
package com.beltetix.quyouchat.bean

import java.io.Serializable

data class ExtDescription(
    var content: String,
    var uri_type: String,
    var uri_value: String,
    var type: Int,
    var icon: String
) :Serializable
