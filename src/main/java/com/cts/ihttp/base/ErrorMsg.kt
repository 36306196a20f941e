package com.cts.ihttp.base

/**
 * A failed request as the screens show it: the server's result code and its message.
 */
open class ErrorMsg(
    var code: Int = 0,
    var msg: String = ""
)
