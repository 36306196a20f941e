/*
 * Backs a family group chat screen: each public method builds an auth parameter map from
 * ChatUtils, adds the group id, posts it to one server endpoint and turns the reply into a value
 * on one of the event fields or a toast. Most calls go through SignedApi with a
 * JsonHttpResponseHandler whose onSuccess checks for result 1. getGoldBoxStatus instead runs a
 * coroutine on viewModelScope and makes a Retrofit RoomApi call through executeWithBuvIdTest. The
 * methods share no state beyond these event fields, and no call has to come before another.
 * messageLiveData is fed by both checkMessage and sendTopMessage.
 */
package family.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.api.RoomApi
import app.http.core.client.ApiClient
import app.http.core.params.RedBagParamsMap
import com.cts.ihttp.bean.RedBagRain
import com.cts.ihttp.bean.family.SmallVaultStatus
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import com.beltetix.quyouchat.attachment.FamilyChatPacket
import com.beltetix.quyouchat.bean.Family
import com.beltetix.quyouchat.bean.RedBagRainHttpResponse
import com.beltetix.quyouchat.bean.http.IntResponse
import com.beltetix.quyouchat.bean.http.UserInfoHttpResponse
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.upload.base.BaseViewModel
import com.beltetix.quyouchat.upload.base.SingleLiveEvent
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.family.bean.FamilyBoxMessage
import com.mt.family.bean.FamilyBoxMessageListHttpResponse
import com.mt.family.bean.FamilyHttpResponse
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import family.flags.FamilyMessageFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FamilyGroupViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Receives a message only after the server accepts it, from checkMessage or sendTopMessage;
     * the value alone does not tell observers which of the two posted it.
     */
    val messageLiveData = SingleLiveEvent<IMMessage>()

    val familyLiveData = SingleLiveEvent<Family>()

    /**
     * Carries the server's msg when enterGroup gets a result other than 1; network failures show a
     * toast instead and leave this untouched.
     */
    val errorLiveData = SingleLiveEvent<String?>()

    /**
     * Nullable because a successful chest reply may carry null data, which is posted as null.
     */
    val chestLiveData = SingleLiveEvent<MutableList<FamilyBoxMessage>?>()
    val vaultStatusLiveData = SingleLiveEvent<SmallVaultStatus>()
    val redBagRainLiveData = SingleLiveEvent<RedBagRain?>()

    /**
     * 发送消息前先检查
     */
    fun checkMessage(gid: String, message: IMMessage) {
        val param = ChatUtils.getAuthParams()
        param["gid"] = gid
        // The branches are tried in order, so a text message is checked as words before its
        // attachment is looked at; audio and image send only a category, and any other type sends
        // no cat key at all.
        if (message.msgType == MsgTypeEnum.text) {
            param["cat"] = "words"
            param["msg"] = message.content
        } else if (message.attachment is FamilyChatPacket) {
            param["cat"] = "words"
            val attachment = message.attachment as FamilyChatPacket
            // Packet text is flattened through FamilyMessageFormatter so the server checks plain
            // words for a rich attachment; a null chatText passes nulls to format.
            param["msg"] = FamilyMessageFormatter.format(
                attachment.chatText?.content,
                attachment.chatText?.rule
            )
        } else if (message.msgType == MsgTypeEnum.audio) {
            param["cat"] = "voice"
        } else if (message.msgType == MsgTypeEnum.image) {
            param["cat"] = "pic"
        }
        SignedApi.post(
            ServerUrls.getApiUrl("/group/message/checkMsg"),
            param,
            object : JsonHttpResponseHandler(IntResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    super.onSuccess(response)
                    // Only result 1 releases the message to messageLiveData; any other result
                    // shows the server's msg and the message goes no further here.
                    if (response.result == 1) {
                        messageLiveData.value = message
                    } else {
                        ChatUtils.showToast(response.msg)
                    }
                }
            })
    }

    /**
     * 离开家族
     */
    fun leaveGroup(gid: String) {
        val param = ChatUtils.getAuthParams()
        param["gid"] = gid
        SignedApi.post(
            ServerUrls.getApiUrl("/group/room/leaveGroup"),
            param,
            IntResponseCallback(IntResponse::class.java)
        )
    }

    fun loadChestList(gid: String) {
        val param = ChatUtils.getAuthParams()
        param["gid"] = gid
        SignedApi.post(
            ServerUrls.getApiUrl("/group/chest/chestStateList"),
            param,
            object : JsonHttpResponseHandler(FamilyBoxMessageListHttpResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    // A failed result posts nothing, while a success with null data posts null; a
                    // non-null list is copied into a new mutable list.
                    if (response.result == 1) {
                        val boxResponse = response as FamilyBoxMessageListHttpResponse
                        chestLiveData.value = boxResponse.data?.toMutableList()
                    }
                }
            }
        )
    }

    // 加载家族信息
    fun enterGroup(gid: String) {
        val param = ChatUtils.getAuthParams()
        param["gid"] = gid
        SignedApi.post(
            ServerUrls.getApiUrl("/group/room/enterGroup"),
            param,
            object : JsonHttpResponseHandler(FamilyHttpResponse::class.java) {
                override fun onFailure(throwable: Throwable?) {
                    super.onFailure(throwable)
                    // A transport failure shows only the network toast and leaves errorLiveData
                    // alone, so that path produces no error text.
                    ChatUtils.showNetworkUnstableToast()
                }
                override fun onSuccess(response: HttpBaseResponse) {
                    super.onSuccess(response)
                    if (response.result == 1) {
                        val familyResponse = response as FamilyHttpResponse
                        familyLiveData.value = familyResponse.data
                    } else {
                        errorLiveData.value = response.msg
                    }
                }
            })
    }

    /*
    房间 红包
     */
    fun sendRedBagEvent(gid: String) {
        val param = ChatUtils.getAuthParams()
        // This endpoint is keyed by source type and id rather than gid, with "group" marking a
        // family group as the source.
        param["from"] = "group"
        param["from_id"] = gid
        SignedApi.post(ServerUrls.getApiUrl("/redBag/redBagEvent"), param,
            object : JsonHttpResponseHandler(RedBagRainHttpResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    if (response.result == 1) {
                        val redBagResponse = response as RedBagRainHttpResponse
                        redBagRainLiveData.value = redBagResponse.data
                    }
                }
            })
    }

    fun getGoldBoxStatus(gid: String) {
        // Runs on viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val params = ApiClient.getInstance().newRedBagParams()
            params.put("gid", gid)
            executeWithBuvIdTest(
                params as RedBagParamsMap,
                { buildRetrofit, newParams ->
                    buildRetrofit.create(RoomApi::class.java).getSmallVaultStatus(newParams)
                },
                {
                    // A null status is ignored, and the empty last lambda gives a failure no
                    // visible effect.
                    it.data?.let { status ->
                        vaultStatusLiveData.value = status
                    }
                },
                { })
        }
    }

    fun sendTopMessage(gid: String, message: IMMessage) {
        val param = ChatUtils.getAuthParams()
        param["gid"] = gid
        val attachment = message.attachment
        // Only a FamilyChatPacket contributes message text; any other attachment sends just gid
        // and uuid.
        if (attachment is FamilyChatPacket) {
            param["message"] = FamilyMessageFormatter.format(
                attachment.chatText?.content,
                attachment.chatText?.rule
            )
        }
        param["uuid"] = message.uuid
        SignedApi.post(
            ServerUrls.getApiUrl("/group/message/sendTopMessage"),
            param,
            object : JsonHttpResponseHandler(UserInfoHttpResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    if (response.result == 1) {
                        // Success reuses messageLiveData, so the same observer receives both
                        // pinned and checked messages.
                        messageLiveData.value = message
                    } else {
                        ChatUtils.showToast(response.msg)
                    }
                }
            })
    }

    /**
     * Parses the reply as IntResponse without overriding any callback, so leaveGroup's outcome is
     * not reported through this ViewModel.
     */
    internal class IntResponseCallback(c: Class<IntResponse>?) :
        JsonHttpResponseHandler(c)
}
