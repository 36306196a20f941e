/*
 * Sends family group gifts and spends bag gift cards by posting signed requests with auth
 * parameters, then publishing the parsed IMSendGiftNewBean on one of two event fields. Each call
 * stands alone: result 1 posts the data, and other results fall back to a toast or, when sending a
 * gift, to the pay dialog.
 */
package family.viewmodel

import android.app.Application
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.upload.base.BaseViewModel
import com.beltetix.quyouchat.upload.base.SingleLiveEvent
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.netease.nim.uikit.bean.IMSendGiftNewBean
import com.netease.nim.uikit.bean.IMSendGiftNewResponse

class GiftViewModel(application: Application) :
    BaseViewModel(application) {

    val bagCardLiveData = SingleLiveEvent<IMSendGiftNewBean?>()

    val giftSentLiveData = SingleLiveEvent<IMSendGiftNewBean?>()

    /**
     * uids is passed unchanged as tuids, and count goes as its decimal string, so 3 becomes "3".
     */
    fun sendGifts(uids: String, giftId: String, count: Int, source: Int, gid: String) {
        val param = ChatUtils.getAuthParams()
        param["tuids"] = uids
        param["giftId"] = giftId
        param["giftNum"] = count.toString()
        // Source 1 tags the gift as nobility and 2 as bag; any other value leaves out the from
        // key, so source 0 sends none.
        when (source) {
            1 -> param["from"] = "nobility"
            2 -> param["from"] = "bag"
        }
        param["gid"] = gid
        SignedApi.post(
            ServerUrls.getApiUrl("/group/gift/sendManyGift"),
            param,
            object :
                JsonHttpResponseHandler(IMSendGiftNewResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    if (response.result == 1) {
                        val giftResponse = response as IMSendGiftNewResponse
                        giftSentLiveData.value = giftResponse.getData()
                    } else if (response.result == -5) {
                        LinkRouter.openPayDialog("")
                    } else {
                        ChatUtils.showToast(response.msg)
                    }
                }
            })
    }

    /**
     * 使用礼物卡
     */
    fun useBagCard(id: String, giftId: String) {
        val param = ChatUtils.getAuthParams()
        param["id"] = id
        param["giftId"] = giftId
        // Success both posts the card data and shows a success toast; any other result only shows
        // the server's msg.
        SignedApi.post(ServerUrls.getApiUrl("/u/bag/useBagCard"), param,
            object : JsonHttpResponseHandler(IMSendGiftNewResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    if (response.result == 1) {
                        val giftResponse = response as IMSendGiftNewResponse
                        bagCardLiveData.value = giftResponse.getData()
                        ChatUtils.showToast("使用成功")
                    } else {
                        ChatUtils.showToast(response.msg)
                    }
                }
            })
    }
}
