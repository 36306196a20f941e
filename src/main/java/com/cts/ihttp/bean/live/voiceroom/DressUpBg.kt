/*
 * Describes a dress-up background option with id, image, name and an is_use flag.
 */
package com.cts.ihttp.bean.live.voiceroom

class DressUpBg () {
    var id: String = ""
    var img: String = ""
    var name: String = ""
    var is_use: Int = 0//0未启用 1启动
}
