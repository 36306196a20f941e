/*
 * Implements Serializable so instances can go through Java object serialization.
 */
package com.cts.ihttp.bean.common

import java.io.Serializable

class ImageUrlBean(var key: String = "",
                   var w: Int = 0,
                   var h: Int = 0,
                   var v: String = ""
) : Serializable
