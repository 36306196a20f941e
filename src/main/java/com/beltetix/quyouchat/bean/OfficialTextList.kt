/*
 * Holds a nullable list of OfficialTextChild plus two nullable strings, uri_params and uri_type.
 */
package com.beltetix.quyouchat.bean

class OfficialTextList {
    var content: List<OfficialTextChild>? = null

    var uri_params: String? = null

    var uri_type: String? = null

}
