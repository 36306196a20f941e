package com.cts.ihttp.bean.live.voiceroom

/**
 * maiwei_apply defaults to 0, which the field comment reads as a voice request.
 */
class MicPermission{
    //是否有上麦或发声权限 1是申请上麦，0是申请发声 麦位状态是auto，申请后立即上麦
    var maiwei_apply:Int? = 0
}
