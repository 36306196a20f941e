/*
 * Holds texts, an icon, a HeadImg list, and a URI type and URL.
 */
package com.cts.ihttp.bean

/**
 * Only list is non-nullable, and it defaults to empty.
 */
data class MesTopModel(
    var button_content: String? = "",
    var content: String? = "",
    var icon: String? = "",
    var list:List<HeadImg> =emptyList(),
    var subtitle: String? = "",
    var tag: String? = "",
    var title: String? = "",
    var type: String? = "",
    var uri_type: String? = "",
    var uri_url: String? = ""
)
