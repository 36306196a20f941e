/*
 * Holds nine String fields, each defaulting to empty, so a no-argument call builds a complete
 * value.
 */
package com.cts.ihttp.bean

data class VshowBean(
        var content: String = "",
        var dynamic_id: String = "",
        var height: String = "",
        var is_tj: String = "",
        var post: String = "",
        var status: String = "",
        var video: String = "",
        var webp: String = "",
        var width: String = ""
)
