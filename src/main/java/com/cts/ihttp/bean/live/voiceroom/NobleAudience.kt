/*
 * Carries two nullable user lists, nobility and audiences, both null until set.
 */
package com.cts.ihttp.bean.live.voiceroom

/**
 * Description: 爵位和观众
 */
class NobleAudience {
    var nobility_list:List<RoomUserBean>? = null
    var audiences_list:List<RoomUserBean>? = null
}
