/*
 * Groups LookedItemBean entries under a tag index and name; every field is nullable.
 */
package com.cts.ihttp.bean

data class LookedBean(
    var items: MutableList<LookedItemBean>? = mutableListOf(),
    var tag_index:String? = "",
    var tag_name:String? = ""
)
