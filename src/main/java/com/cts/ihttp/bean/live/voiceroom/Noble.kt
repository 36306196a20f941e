package com.cts.ihttp.bean.live.voiceroom

/**
 * type defaults to 0, which matches none of the listed ranks.
 */
class Noble(
    var type:Int? = 0, // 1 公爵 2侯爵 3伯爵 4子爵 5男爵 17-24勋章回头再加
    var nickname_color: String? = "", // 昵称颜色
)
