/*
 * Holds one profile entry for LookedBean; the default TextTag and VshowBean are built fresh for
 * each instance.
 */
package com.cts.ihttp.bean

/**
 * itemType is the only non-nullable field and defaults to 0.
 */
data class LookedItemBean(
    var age: Int? = 0,
    var appface: String? = "",
    var datetime: String? = "",
    var live_tag: TextTag? = TextTag(),
    var location: String? = "",
    var nickname: String? = "",
    var realperson_state: Int? = 0,
    var sex: Int? = 0,
    var uid: Int? = 0,
    var vshow: VshowBean? = VshowBean(),
    var autograph: String? = "",
    var itemType: Int = 0,
    var title: String? = ""
) {}
