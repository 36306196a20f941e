/*
 * Pairs an is_admin integer with optional UserTipsInfo, both defaulted.
 */
package com.cts.ihttp.bean

class UserTipsData(
    var is_admin: Int = 0,
    var userinfo: UserTipsInfo? = null,
)
