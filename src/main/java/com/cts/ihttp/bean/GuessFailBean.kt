/*
 * Passes code1 and msg1 to ErrorMsg; callType has no default and must be given.
 */
package com.cts.ihttp.bean

import com.cts.ihttp.base.ErrorMsg

data class GuessFailBean(
    var code1: Int = 0,
    var msg1: String = "网络不稳定~",
    var callType: Int
):ErrorMsg(code1,msg1)
