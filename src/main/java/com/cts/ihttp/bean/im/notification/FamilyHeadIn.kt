/*
 * Carries content and appface text; both default to empty strings.
 */
package com.cts.ihttp.bean.im.notification

data class FamilyHeadIn(
    var content: String? = "",
    var appface: String? = ""
) : FamilyNotify()
