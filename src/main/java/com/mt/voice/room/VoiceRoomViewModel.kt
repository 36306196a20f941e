package com.mt.voice.room

import androidx.lifecycle.viewModelScope
import app.api.RoomApi
import app.http.core.client.ApiClient
import app.rtc.RtcManager
import app.voice.room.VoiceRoomManager
import com.cts.ihttp.base.ErrorMsg
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import com.beltetix.quyouchat.upload.base.BaseViewModel
import kotlinx.coroutines.launch
import retrofit2.Retrofit

class VoiceRoomViewModel : BaseViewModel() {
    fun startRoom(img: String?, title: String?) {
        viewModelScope.launch {
            val params = ApiClient.getInstance().params
            params["img"] = img?:""
            params["name"] = title?:""
            // If no room type is set, type "1" is sent.
            params["type"] = VoiceRoomManager.getInstance().roomType?.toString()?:"1"
            executeWithBuvIdTest(
                params, { retrofitWrapper: Retrofit, map: Map<String, String> ->
                retrofitWrapper.create(RoomApi::class.java).createTalkRoom(map)
            }, {
                enterRoomSnapshot.value = it.data
            }, {
                errorMsg.value = ErrorMsg(it.code, it.mes)
            })
        }
    }

    fun switchRoomByRoomId(roomid: String) {
        viewModelScope.launch {
            val params = ApiClient.getInstance().params
            params["roomid"] = roomid
            params["from"] = ""
            executeWithBuvIdTest(
                params, { retrofitWrapper: Retrofit, map: Map<String, String> ->
                retrofitWrapper.create(RoomApi::class.java).enterRoom("/group/talkroom/enterTalkRoom", map)
            }, {
                enterRoomSnapshot.value = it.data
                // Entering a room by id always makes this client an audience member in the RTC
                // session.
                RtcManager.getInstance().setRoleAudience()
            }, {
                // Failures here go to roomError rather than errorMsg, so observers can tell a
                // failed room switch from other errors.
                roomError.value = ErrorMsg(it.code, it.mes)
            })
        }
    }

    fun updateRoomInfo(img: String?, title: String?, notice: String?) {
        viewModelScope.launch {
            val params = ApiClient.getInstance().params
            // With no current room, an empty roomid is sent.
            params["roomid"] = VoiceRoomManager.getInstance().roomId?:""
            params["img"] = img?:""
            params["name"] = title?:""
            params["notice"] = notice?:""
            executeWithBuvIdTest(
                params, { retrofitWrapper: Retrofit, map: Map<String, String> ->
                retrofitWrapper.create(RoomApi::class.java).postRaw("/group/talkroom/updateTalkRoomInfo", map)
            }, {
                // The server already accepted whatever was sent, including blanks. The cached room
                // info only takes non-empty values, so it keeps its old name or notice when a
                // field was cleared.
                if (!notice.isNullOrEmpty())
                    VoiceRoomManager.getInstance().roomInfo?.notice = notice
                if (!title.isNullOrEmpty())
                    VoiceRoomManager.getInstance().roomInfo?.name = title
                objectResult.value = title
            }, {
                errorMsg.value = ErrorMsg(it.code, it.mes)
            })
        }
    }
}
