package com.mt.voice.room

import app.rtc.RtcManager
import com.cts.ihttp.bean.live.voiceroom.EnterRoomBean
import com.cts.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the entered room on enterRoomResult; flag true enters as the host (RTC broadcaster),
 * false as an audience member, as VoiceRoomViewModel.enterRoom does.
 */
internal class EnterRoomSuccessHandler(
    private val viewModel: VoiceRoomViewModel,
    private val flag: Boolean
) : (CoroutineScope, ApiResult.Success<EnterRoomBean>) -> Unit {
    override operator fun invoke(
        scope: CoroutineScope,
        success: ApiResult.Success<EnterRoomBean>
    ) {
        viewModel.enterRoomResult.value = success.data
        if (flag) {
            RtcManager.getInstance().setRoleBroadcaster()
        } else {
            RtcManager.getInstance().setRoleAudience()
        }
    }
}
