/*
 * Runs the voice-room screen's server requests and hands each reply to the screen as a one-shot
 * SingleLiveEvent. Most calls read the current room id or room info from VoiceRoomManager. They
 * add it to ApiClient's params and run executeWithBuvIdTest inside viewModelScope. Success goes to
 * a result event, and most failures go to roomError or errorMsg. Red-bag rain and bag-card use go
 * through SignedApi callbacks with ChatUtils public params instead. Entering or switching rooms
 * also sets the RTC role, and a room-info update writes the new name and notice back into
 * VoiceRoomManager.
 */
package com.mt.voice.room

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.cts.ihttp.base.ErrorMsg
import com.cts.ihttp.bean.GiftSend
import com.cts.ihttp.bean.RedBagRain
import com.cts.ihttp.bean.common.ActivityBean
import com.cts.ihttp.bean.family.IGiftBean
import com.cts.ihttp.bean.live.voiceroom.CloseRoomBean
import com.cts.ihttp.bean.live.voiceroom.EnterRoomBean
import com.cts.ihttp.bean.live.voiceroom.FamilyTagBean
import com.cts.ihttp.bean.live.voiceroom.GiftCardInfoBean
import com.cts.ihttp.bean.live.voiceroom.RankBean
import com.cts.ihttp.bean.live.voiceroom.RoomOnlineBean
import com.cts.ihttp.bean.live.voiceroom.StartRoomBean
import com.cts.ihttp.result.ApiResult
import com.beltetix.quyouchat.bean.RedBagRainHttpResponse
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.upload.base.BaseViewModel
import com.beltetix.quyouchat.upload.base.SingleLiveEvent
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.netease.nim.uikit.bean.IMSendGiftNewBean
import com.netease.nim.uikit.bean.IMSendGiftNewResponse
import app.http.core.client.ApiClient
import app.api.RoomApi
import app.rtc.RtcManager
import app.voice.room.VoiceRoomManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit

/**
 * 语音房主界面的 ViewModel
 */
class VoiceRoomViewModel(context : Application) : BaseViewModel(context) {
    //礼物的发送结果
    val sendGiftResult: SingleLiveEvent<IMSendGiftNewBean> = SingleLiveEvent()
    //开始直播的返回结果
    val startRoomResult: SingleLiveEvent<StartRoomBean> = SingleLiveEvent()
    val closeRoomError: SingleLiveEvent<ErrorMsg> = SingleLiveEvent()
    //关闭直播间的结果
    val closeRoomResult: SingleLiveEvent<CloseRoomBean> = SingleLiveEvent()
    //进入语音房的返回结果
    val enterRoomResult: SingleLiveEvent<EnterRoomBean> = SingleLiveEvent()
    /**
     * Receives the room bean from startRoom and switchRoomByRoomId. It is kept apart from
     * enterRoomResult, which only enterRoom posts to.
     */
    val enterRoomSnapshot : SingleLiveEvent<EnterRoomBean> = SingleLiveEvent()
    //进入语音房的错误码和错误信息
    val roomError: SingleLiveEvent<ErrorMsg> = SingleLiveEvent()
    //当前房间的在线信息
    val roomOnlineResult: SingleLiveEvent<RoomOnlineBean> = SingleLiveEvent()
    /**
     * Posted by updateRoomInfo with the submitted title, which may be null, once the update
     * succeeds.
     */
    val objectResult = SingleLiveEvent<Any>()
    val toggleState: SingleLiveEvent<Boolean> = SingleLiveEvent()
    init {
        //创建后未被引用的事件对象
        SingleLiveEvent<Any>()
    }
    /**
     * Filled by getFamilyInfo with the tag list for the group the current room belongs to.
     */
    val familyTags: SingleLiveEvent<List<FamilyTagBean>> = SingleLiveEvent()
    //礼物卡牌的信息
    val giftCardInfo: SingleLiveEvent<GiftCardInfoBean> = SingleLiveEvent()
    val objectLiveData = SingleLiveEvent<Any>()
    //发送礼物后，返回的数据
    val giftSendResult : SingleLiveEvent<GiftSend> = SingleLiveEvent()
    //送礼成功后的背包剩余与余额（SendGiftAction）
    val giftSendLiveData : SingleLiveEvent<GiftSend> = SingleLiveEvent()
    val giftBeanResult : SingleLiveEvent<IGiftBean> = SingleLiveEvent()
    //排行榜的排名
    val rankResult : SingleLiveEvent<RankBean> = SingleLiveEvent()
    //房间的 banner 活动列表
    val activityList : SingleLiveEvent<List<ActivityBean>> = SingleLiveEvent()
    //对应的红包雨数据
    val redBagRainResult : SingleLiveEvent<RedBagRain>  = SingleLiveEvent()
    /**
     * 加载房间的在线列表
     */
    fun getOnlineList(){
        // With no room id in VoiceRoomManager the request still goes out with an empty roomid.
        // Errors are dropped, so roomOnlineResult is simply not posted.
        viewModelScope.launch(Dispatchers.IO) {
            val requestParams = ApiClient.getInstance().params
            requestParams.put("roomid",VoiceRoomManager.getInstance().roomId?:"")
            executeWithBuvIdTest(
                params = requestParams,
                request = { httpClient, params ->
                    httpClient.create(RoomApi::class.java)
                        .roomOnline("/group/room/getRoomUserList", params)
                },
                onSuccess = { success: ApiResult.Success<RoomOnlineBean> ->
                    roomOnlineResult.value = success.data
                },
                onError = { _: ApiResult.Error ->
                }
            )
        }
    }
    /**
     * 加载房间的排行榜
     */
    fun getRankList(){
        viewModelScope.launch(Dispatchers.IO) {
            val requestParams = ApiClient.getInstance().params
            requestParams.put("roomid",VoiceRoomManager.getInstance().roomId?:"")
            // The rank type is fixed to the weekly list, so callers cannot choose another period.
            requestParams.put("type","week")
            executeWithBuvIdTest(
                params = requestParams,
                request = { httpClient, params ->
                    httpClient.create(RoomApi::class.java)
                        .getRank("/group/room/getRankList", params)
                },
                onSuccess = { success: ApiResult.Success<RankBean> ->
                    rankResult.value = success.data
                },
                onError = { error: ApiResult.Error ->
                    errorMsg.value = ErrorMsg(error.code, error.mes)
                }
            )
        }
    }
    /**
     * 房间的红包雨
     */
    fun loadRedBagRain(){
        // Uses the callback-based SignedApi path rather than executeWithBuvIdTest. Unlike the
        // coroutine requests, from_id is put without an empty-string fallback.
        val params = ChatUtils.getPublicParams()
        params["from"] = "talkRoom"
        params["from_id"] = VoiceRoomManager.getInstance().roomId
        SignedApi.post(
            ServerUrls.getApiUrl("/redBag/redBagEvent"),
            params,
            object : JsonHttpResponseHandler(RedBagRainHttpResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    // Only a result of 1 posts data to redBagRainResult; any other result is
                    // ignored here.
                    if (response.getResult() == 1) {
                        val data: RedBagRain = (response as RedBagRainHttpResponse).getData()
                        redBagRainResult.value = data
                    }
                }
            })
    }
    /**
     * Hands the text to sendTextRoomMessage on the IO dispatcher; no result event is posted here.
     */
    fun loadRoomNotice(message: String?){
        viewModelScope.launch(Dispatchers.IO) {
            sendTextRoomMessage(message = message)
        }
    }
    /**
     * Forwards the mic flag to scrollSwitchRoom on the IO dispatcher; nothing here calls
     * RtcManager directly.
     */
    fun updateMicStatus(micEnabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            scrollSwitchRoom(micEnabled = micEnabled)
        }
    }
    /**
     * 送礼
     */
    fun sendGift(tuid: String, gift_id: String, giftCount: Int, channelType: Int, hasPackGift: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // sendGiftAction takes hasPackGift before channelType, the reverse of this method's
            // parameter order. Keep this order when editing either signature.
            sendGiftAction(
                tuid,
                gift_id,
                giftCount,
                hasPackGift,
                channelType
            )
        }
    }
    /**
     * Forwards to startRoomCoroutine; the tag name and logo path pass through unchanged, nulls
     * included.
     */
    fun updateRoomTag(tagName: String?, logoPath: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            startRoomCoroutine(tagName = tagName, logoPath = logoPath)
        }
    }
    fun loadRoomInfo(roomId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            switchRoomCoroutine(roomId = roomId)
        }
    }
    /**
     * shareImage defaults to an empty string and is passed on as logoPath. A caller that omits it
     * therefore sends an empty logo, not null.
     */
    fun loadRoomData(roomId: String?, tagName: String?, shareImage: String? = "") {
        viewModelScope.launch(Dispatchers.IO) {
            updateRoomInfoCoroutine(
                tagName = tagName,
                logoPath = shareImage,
                roomId = roomId
            )
        }
    }

    /**
     * 礼物卡牌使用
     */
    fun useBagCard(id: String, giftId: String) {
        // The card id and gift id are the only request-specific fields added to the public params.
        val params = ChatUtils.getPublicParams()
        params["id"] = id
        params["giftId"] = giftId
        SignedApi.post(
            ServerUrls.getApiUrl("/u/bag/useBagCard"),
            params,
            object : JsonHttpResponseHandler(IMSendGiftNewResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    // On result 1 the response is cast to IMSendGiftNewResponse, its data is
                    // posted to sendGiftResult and a success toast follows. Any other result shows
                    // the server message as a toast.
                    if (response.getResult() == 1) {
                        val giftResponse = response as IMSendGiftNewResponse
                        sendGiftResult.value = giftResponse.getData()
                        ChatUtils.showToast("使用成功")
                    } else {
                        ChatUtils.showToast(response.getMsg())
                    }
                }
            })
    }
    /**
     * 家族标签
     */
    fun getFamilyInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            val requestParams = ApiClient.getInstance().params
            // The tag query is keyed by the group the room belongs to (roomInfo.belongs), not by
            // room id. With no room info, gid is empty.
            requestParams.put("gid",VoiceRoomManager.getInstance().roomInfo?.belongs ?: "")
            executeWithBuvIdTest(
                request = { httpClient, params ->
                    httpClient.create(RoomApi::class.java)
                        .kniefCluster("/group/talkroom/getTalkRoomTags", params)
                },
                onError = { error: ApiResult.Error ->
                    errorMsg.value = ErrorMsg(error.code, error.mes)
                },
                onSuccess = { success: ApiResult.Success<List<FamilyTagBean>> ->
                    familyTags.value = success.data
                },
                params = requestParams
            )
        }
    }
    /**
     * banner 的数据状态
     */
    fun getBannerData(){
        viewModelScope.launch(Dispatchers.IO) {
            val requestParams = ApiClient.getInstance().params
            // Banner errors are ignored, so activityList keeps whatever it last held.
            requestParams.put("roomid",VoiceRoomManager.getInstance().roomId?:"")
            executeWithBuvIdTest(
                params = requestParams,
                request = { httpClient, params ->
                    httpClient.create(RoomApi::class.java)
                        .getBannerData("/group/room/getBannerInfo", params)
                },
                onSuccess = { success: ApiResult.Success<List<ActivityBean>> ->
                    //拿到 data 是一个 List<ActivityBean>
                    activityList.value = success.data
                },
                onError = { _: ApiResult.Error ->
                }
            )
        }
    }

    /**
     * 关闭当前房间
     */
    fun closeRoom(roomId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val requestParams = ApiClient.getInstance().params
            // Uses the caller's roomId, so the id need not match VoiceRoomManager's current room.
            // Failures go to the shared errorMsg, not roomError.
            requestParams.put("roomid",roomId)
            executeWithBuvIdTest(
                params = requestParams,
                request = { httpClient, params ->
                    httpClient.create(RoomApi::class.java)
                        .closeRoom("/group/talkroom/offTalkRoom", params)
                },
                onSuccess = { success: ApiResult.Success<CloseRoomBean> ->
                    closeRoomResult.value = success.data
                },
                onError = { error: ApiResult.Error ->
                    errorMsg.value = ErrorMsg(error.code, error.mes)
                }
            )
        }
    }

    /**
     * 进入当前房间
     */
    fun enterRoom(enterAsHost: Boolean = false, roomId : String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val requestParams = ApiClient.getInstance().params
            // The id is chosen as argument, then VoiceRoomManager, then empty. For example,
            // enterRoom() with VoiceRoomManager.roomId = "42" sends roomid 42; if both are null,
            // roomid is empty.
            requestParams.put("roomid", roomId ?: VoiceRoomManager.getInstance().roomId ?: "")
            executeWithBuvIdTest(
                params = requestParams,
                request = { apiClient, requestParam ->
                    apiClient.create(RoomApi::class.java).joinRoom(
                        "/group/talkroom/enterTalkRoom",
                        requestParam
                    )
                },
                onSuccess = { success: ApiResult.Success<EnterRoomBean> ->
                    enterRoomResult.value = success.data
                    if (enterAsHost) {
                        // The RTC role is set only after a successful enter, once the result is
                        // posted: broadcaster when entering as host, otherwise audience. A failed
                        // enter leaves the role unchanged and posts to roomError.
                        RtcManager.getInstance().setRoleBroadcaster()
                    } else {
                        RtcManager.getInstance().setRoleAudience()
                    }
                },
                onError = { error: ApiResult.Error ->
                    roomError.value = ErrorMsg(error.code, error.mes)
                }
            )
        }
    }
    fun updateRoomState(isChecked: Boolean){
        // Runs in GlobalScope rather than viewModelScope, so followRoomCoroutine keeps running
        // after this ViewModel is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            followRoomCoroutine(isChecked = isChecked)
        }
    }

    fun startRoom(img: String?, title: String?) {
        // Launched on viewModelScope's default main dispatcher, unlike the IO-based loaders above.
        viewModelScope.launch {
            val params = ApiClient.getInstance().params
            params["img"] = img?:""
            params["name"] = title?:""
            // Room type falls back to "1" when VoiceRoomManager has none, and a null image or
            // title becomes an empty string. The created room goes to enterRoomSnapshot, not
            // startRoomResult.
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
            // from is sent empty. On success the joined room is posted to enterRoomSnapshot and
            // the user becomes audience whatever role they held before.
            params["from"] = ""
            executeWithBuvIdTest(
                params, { retrofitWrapper: Retrofit, map: Map<String, String> ->
                retrofitWrapper.create(RoomApi::class.java).enterRoom("/group/talkroom/enterTalkRoom", map)
            }, {
                enterRoomSnapshot.value = it.data
                RtcManager.getInstance().setRoleAudience()
            }, {
                roomError.value = ErrorMsg(it.code, it.mes)
            })
        }
    }

    fun updateRoomInfo(img: String?, title: String?, notice: String? = null) {
        viewModelScope.launch {
            val params = ApiClient.getInstance().params
            // Every field is sent, with nulls as empty strings, so the server gets empty values
            // rather than missing keys.
            params["roomid"] = VoiceRoomManager.getInstance().roomId?:""
            params["img"] = img?:""
            params["name"] = title?:""
            params["notice"] = notice?:""
            executeWithBuvIdTest(
                params, { retrofitWrapper: Retrofit, map: Map<String, String> ->
                retrofitWrapper.create(RoomApi::class.java).postRaw("/group/talkroom/updateTalkRoomInfo", map)
            }, {
                // The VoiceRoomManager cache is updated only for non-empty values. With notice =
                // null and title = "Chat", only the name changes locally. objectResult still
                // receives the title even when it is null.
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
