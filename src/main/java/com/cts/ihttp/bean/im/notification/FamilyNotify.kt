/*
 * Open base holding gid; subclasses' generated equals, copy and toString ignore gid.
 */
package com.cts.ihttp.bean.im.notification

open class FamilyNotify(
    var gid: String? = ""
)
