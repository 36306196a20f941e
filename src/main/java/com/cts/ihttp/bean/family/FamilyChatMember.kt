/*
 * Wraps one family chat member's sid, which defaults to zero.
 */
package com.cts.ihttp.bean.family

data class FamilyChatMember(var sid: Int = 0)
