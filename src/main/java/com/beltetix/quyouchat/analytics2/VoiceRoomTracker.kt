package com.beltetix.quyouchat.analytics2

import com.beltetix.quyouchat.analytics.AnalyticsReporter
import org.json.JSONObject

/**
 * Voice-room events: entering a room (with the user's sex and the page it was entered from) and
 * inviting someone to a seat.
 */
object VoiceRoomTracker {

    @JvmStatic
    fun reportEnterVoiceRoom(sexType: String?, source: String?, voiceRoomId: String?) {
        AnalyticsReporter.sendEvent(
            "v1-进入语音房",
            JSONObject().put("性别", sexType ?: "").put("来源", source ?: "").put("语音房id", voiceRoomId ?: "")
        )
    }

    @JvmStatic
    fun reportVoiceSeatChat(uid: String?, voiceRoomId: String?) {
        AnalyticsReporter.sendEvent(
            "v1-语音房-邀请上麦",
            JSONObject().put("用户id", uid ?: "").put("语音房id", voiceRoomId ?: "")
        )
    }
}
