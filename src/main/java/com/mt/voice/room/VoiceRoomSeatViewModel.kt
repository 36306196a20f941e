/*
 * Sends the voice-room seat actions to the server and publishes the outcome to the screen: leaving
 * a seat, loading the invite list, inviting a user to a seat, switching seats and turning the own
 * microphone on or off. Each action starts a coroutine on Dispatchers.IO in viewModelScope. It
 * takes the map from pleaseInputRedBagApi, adds the room id and any action fields, and passes it
 * to executeWithBuvIdTest with a RoomApi call for one /group/talkroom path. Results go out through
 * SingleLiveEvent fields, and every failure goes to errorMsg. RTC state changes only inside
 * success callbacks.
 */
package com.mt.voice.room

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.cts.ihttp.base.ErrorMsg
import com.cts.ihttp.bean.live.voiceroom.SeatApplyListBean
import com.beltetix.quyouchat.analytics2.VoiceRoomTracker
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.upload.base.BaseViewModel
import com.beltetix.quyouchat.upload.base.SingleLiveEvent
import com.beltetix.quyouchat.util2.ChatUtils

import app.api.RoomApi
import app.rtc.RtcManager
import app.voice.room.VoiceRoomManager

import app.http.core.client.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 语音房麦位 ViewModel
 * 负责：上麦、下麦、静音、麦位切换
 */
class VoiceRoomSeatViewModel(context: Application) : BaseViewModel(context) {

    // 邀请列表数据
    val seatApplyList = SingleLiveEvent<SeatApplyListBean>()
    // 邀请列表
    val inviteList = SingleLiveEvent<Any>()

    // 操作结果
    val upMicResult = SingleLiveEvent<Any>()
    val closeMicSuccessEvent = SingleLiveEvent<Any>()
    val switchMicStatus = SingleLiveEvent<Any>()
    val inviteMicSuccessEvent = SingleLiveEvent<Any>()

    // Toast 消息
    val toastMessage = SingleLiveEvent<String>()

    val seatChangedEvent = SingleLiveEvent<Any>()




    /**
     * 下麦
     */
    fun downMic() {
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // Results are published with postValue because the work is launched on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val params = ApiClient.getInstances().pleaseInputRedBagApi.apply {
                // A null room id is sent as an empty string, and the request is still made.
                put("roomid", VoiceRoomManager.getInstance().roomId ?: "")
            }
            // The local RTC role becomes audience only after the server confirms. On error the
            // role is left as it was, and only errorMsg is posted.
            executeWithBuvIdTest(
                params,
                { retrofit, p -> retrofit.create(RoomApi::class.java).downMic("/group/talkroom/downMic", p) },
                onSuccess = {
                    toastMessage.postValue("下麦成功")
                    RtcManager.getInstance().setRoleAudience()

                },
                onError = { error ->
                    errorMsg.postValue(ErrorMsg(error.code, error.mes))
                }
            )
        }
    }

    /**
     * 获取邀请列表
     */
    fun getInviteList(updateInviteList: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = ApiClient.getInstances().pleaseInputRedBagApi.apply {
                put("roomid", VoiceRoomManager.getInstance().roomId ?: "")
            }
            // A successful response always goes to seatApplyList. With getInviteList(true) the
            // same data also goes to inviteList; with getInviteList() only seatApplyList receives
            // it.
            executeWithBuvIdTest(
                params,

                { retrofit, p -> retrofit.create(RoomApi::class.java).getSeatApplyList("/group/talkroom/getInviteList", p) },
                onSuccess = {
                    seatApplyList.postValue(it.data)
                    if (updateInviteList){
                        inviteList.postValue(it.data)
                    }

                },
                onError = { error ->
                    errorMsg.postValue(ErrorMsg(error.code, error.mes))
                }
            )
        }
    }


    fun inviteToUpMic(tuid:String,seat:Int) {
        // The tracking report runs on the calling thread before the request is launched, so it is
        // recorded even if the invite later fails. Here roomId is passed as it is, not defaulted
        // to an empty string.
        VoiceRoomTracker.reportVoiceSeatChat(
            uid = AppConfig.getInstance().uid.toString(),
            voiceRoomId = VoiceRoomManager.getInstance().roomId
        )
        viewModelScope.launch(Dispatchers.IO) {
            val params = ApiClient.getInstances().pleaseInputRedBagApi.apply {
                put("roomid", VoiceRoomManager.getInstance().roomId ?: "")
                put("tuid",tuid)
                // The seat number is sent as a decimal string, so seat 3 becomes "3".
                put("seat",seat.toString())

            }
            // The response data is forwarded to upMicResult. Nothing in the RTC layer changes
            // here, because the invited user is someone else.
            executeWithBuvIdTest(
                params,

                { retrofit, p -> retrofit.create(RoomApi::class.java).inviteToUpMic("/group/talkroom/inviteToUpMic", p) },
                onSuccess = {
                    upMicResult.postValue(it.data)


                },
                onError = { error ->
                    errorMsg.postValue(ErrorMsg(error.code, error.mes))
                }
            )
        }
    }




    /**
     * 麦位切换
     */
    fun switchSeat(seat: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = ApiClient.getInstances().pleaseInputRedBagApi.apply {
                put("roomid", VoiceRoomManager.getInstance().roomId ?: "")
                put("seat", seat.toString())
            }
            executeWithBuvIdTest(
                params,
                { retrofit, p -> retrofit.create(RoomApi::class.java).postExtra("/group/talkroom/switchSeat", p) },
                onSuccess = {


                },
                onError = { error ->
                    errorMsg.postValue(ErrorMsg(error.code, error.mes))
                }
            )
        }
    }


    /**
     * 更新我的麦克风状态
     */
    fun updateMicStatus(isEnable: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = ApiClient.getInstances().pleaseInputRedBagApi.apply {
                put("roomid", VoiceRoomManager.getInstance().roomId ?: "")
                // The flag is sent as "1" when enabling and "0" when disabling.
                put("status", (if (isEnable) 1 else 0).toString())
            }
            // Local audio is switched only after the server accepts the new status. On failure the
            // RTC audio state stays as it was, so it keeps matching the server's last accepted
            // value.
            executeWithBuvIdTest(
                params,
                { retrofit, p -> retrofit.create(RoomApi::class.java).postSilent("/group/talkroom/updateMicStatus", p) },
                onSuccess = {
                    if (isEnable) {
                        ChatUtils.showToast("麦克风已开启")
                        // The same isEnable value that was sent to the server is passed to the RTC
                        // layer, so the toast and the audio state agree.
                        RtcManager.getInstance().enableLocalAudio(isEnable)
                    } else {
                        ChatUtils.showToast("麦克风已关闭")
                        RtcManager.getInstance().enableLocalAudio(isEnable)
                    }

                },
                onError = { error ->
                    errorMsg.postValue(ErrorMsg(error.code, error.mes))
                }
            )
        }
    }


}
