/*
 * Holds one icon string, empty by default; MesTopModel keeps a list of these.
 */
package com.cts.ihttp.bean

data class HeadImg(
    var icon: String? = ""
)
