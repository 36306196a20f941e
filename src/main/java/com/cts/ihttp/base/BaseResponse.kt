package com.cts.ihttp.base

/**
 * An answer of the room / family API: result 1 = success, msg says what went wrong otherwise, data
 * holds the payload.
 */
open class BaseResponse<T>(
    var result: Int = 0,
    var msg: String? = null,
    var data: T? = null
)
