/*
 * Label text with background and text colour strings, nullable but defaulting empty.
 */
package com.cts.ihttp.bean

class TextTag {
    var title: String? = ""
    var bg: String? = ""
    var textColor: String? = ""
}
