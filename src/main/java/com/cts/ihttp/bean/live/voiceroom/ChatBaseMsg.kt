/*
 * Open base class that gives each message subclass a nullable corner_type code and a corner
 * ImageIcon.
 */
package com.cts.ihttp.bean.live.voiceroom

import com.cts.ihttp.bean.common.ImageIcon

open class ChatBaseMsg(
    var corner_type: Int? = 0,
    var corner: ImageIcon? = null
) {
}
