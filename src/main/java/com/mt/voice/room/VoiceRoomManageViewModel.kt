/*
 * Drives a voice room's manager screen by sending room-management requests and publishing their
 * results to observers. Each public method launches a coroutine on Dispatchers.IO and builds a
 * parameter map that always carries the current room id. It passes that map to
 * executeWithBuvIdTest along with a lambda that issues the Retrofit call, a success callback and
 * an error callback. Failures from every request go to the inherited errorMsg. Successes fill the
 * SingleLiveEvent fields below or show a toast.
 */
package com.mt.voice.room

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.api.RoomApi
import app.http.core.client.ApiClient
import app.http.core.params.RedBagParamsMap
import app.voice.room.VoiceRoomManager
import com.cts.ihttp.base.ErrorMsg
import com.cts.ihttp.bean.live.voiceroom.RoomManageListBean
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import com.beltetix.quyouchat.upload.base.BaseViewModel
import com.beltetix.quyouchat.upload.base.SingleLiveEvent
import com.beltetix.quyouchat.util2.ChatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoiceRoomManageViewModel(context: Application) : BaseViewModel(context) {
    /**
     * These are SingleLiveEvent fields, so each result is meant to reach observers as a one-time
     * event rather than as lasting state.
     */
    val managerList = SingleLiveEvent<RoomManageListBean>()
    val appointedUserId = SingleLiveEvent<String>()
    val removedUserId = SingleLiveEvent<String>()

    fun loadManagerList(){
        viewModelScope.launch(Dispatchers.IO) {
            executeWithBuvIdTest(ApiClient.getInstance().getRedBagParams().apply {
                // If VoiceRoomManager has no room id, an empty string is sent rather than leaving
                // the key out.
                add("roomid", VoiceRoomManager.getInstance().roomId ?: "")
            } as RedBagParamsMap, { retrofit, params ->
                retrofit.create(RoomApi::class.java).getRoomManageList("/group/talkroommanage/getManagerList", params)
            }, {
                managerList.value = it.data
            }, { error ->
                errorMsg.value = ErrorMsg(error.code, error.mes)
            })
        }
    }

    fun kickUser(tuid:String?) {
        viewModelScope.launch(Dispatchers.IO) {
            executeWithBuvIdTest(ApiClient.getInstance().getRedBagParams().apply {
                add("roomid", VoiceRoomManager.getInstance().roomId ?: "")
                // A null target user id is likewise sent as an empty string.
                add("tuid", tuid ?: "")

            } as RedBagParamsMap, { retrofit, params ->
                retrofit.create(RoomApi::class.java).postMisc5("/group/talkroommanage/removeListener", params)
            }, {
                ChatUtils.showToast("操作成功")
            }, { error ->
                errorMsg.value = ErrorMsg(error.code, error.mes)
            })
        }
    }

    fun setManager(isManager: Boolean?, tuid: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            executeWithBuvIdTest(
                ApiClient.getInstance().getRedBagParams().apply {
                      add("roomid", VoiceRoomManager.getInstance().roomId ?: "")
                      add("tuid", tuid ?: "")
                      // Only an explicit true maps to sid "1"; false and null both send "0".
                      add("sid", if (isManager == true) "1" else "0")
                } as RedBagParamsMap, { retrofit, params ->
                retrofit.create(RoomApi::class.java).postMisc("/group/talkroommanage/setTalkRoomMemberIdentity", params)
            }, {
                // An explicit false publishes the user id to removedUserId; any other value
                // publishes it to appointedUserId.
                if (isManager == false) {
                    ChatUtils.showToast("取消成功")
                    removedUserId.value = tuid
                } else {
                    ChatUtils.showToast("任命成功")
                    appointedUserId.value = tuid
                }
            }, { error ->
                errorMsg.value = ErrorMsg(error.code, error.mes)
            })
        }
    }
}
