/*
 * Wraps one nullable string, carried by ActivityBean through its extend field.
 */
package com.cts.ihttp.bean.common

data class ActivityBeanExtend(
        var gift_url: String? = null
)
