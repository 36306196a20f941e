/*
 * Open, so subclasses can extend it; String fields default empty, Int fields zero.
 */
package com.cts.ihttp.bean.common

open class ImageIcon(var hid: String = "",
                     var key: String = "",
                     var width: Int = 0,
                     var h: Int = 0,
                     var v: String = ""
)
