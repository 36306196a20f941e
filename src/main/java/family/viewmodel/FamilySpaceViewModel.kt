/*
 * Loads data for a family space screen from three separate endpoints. Each result is exposed
 * through its own observable event field, so the loaders can be called in any order and observed
 * independently. Voice room recommendations run in a coroutine through executeWithBuvIdTest, which
 * builds a RoomApi from the Retrofit instance it supplies. The family and banner requests post
 * through SignedApi with JSON handler callbacks. Errors from the voice room request go to
 * errorMsg, while a failed family request publishes null instead.
 */
package family.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.cts.ihttp.base.ErrorMsg
import com.cts.ihttp.bean.family.VoiceRoomRecommend
import com.beltetix.quyouchat.bean.Banner
import com.beltetix.quyouchat.bean.Family
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import com.beltetix.quyouchat.upload.base.BaseViewModel
import com.beltetix.quyouchat.upload.base.SingleLiveEvent
import com.mt.family.bean.FamilyHttpResponse
import com.mt.family.bean.FamilySpaceBannerHttpResponse
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import app.api.RoomApi
import app.http.core.client.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FamilySpaceViewModel(application: Application) : BaseViewModel(application){

    /**
     * Receives null when the request fails, but a reply whose result is not 1 leaves it unchanged.
     */
    val familyData = SingleLiveEvent<Family?>()
    val bannersData = SingleLiveEvent<List<Banner>?>()
    val voiceRoomsData = SingleLiveEvent<List<VoiceRoomRecommend>>()

    fun loadVoiceList() {
        viewModelScope.launch(Dispatchers.IO) {
            // The request lambda uses the params handed back to it, which shadow this local value.
            val params = ApiClient.instance.redBagParams()
            executeWithBuvIdTest(
                params = params,
                request = { retrofit, params ->
                    val api = retrofit.create(
                        RoomApi::class.java
                    )
                    api.getRecommendRooms(
                        "/group/talkroom/getGroupRecommendList",
                        params
                    )
                },
                onSuccess = { result ->
                    voiceRoomsData.value = result.data
                },
                onError = { error ->
                    errorMsg.value = ErrorMsg(error.code, error.mes)
                }
            )

        }
    }
    fun loadMyFamily() {
        SignedApi.postDefault(
            ServerUrls.getApiUrl("/group/group/myGroup"),
            object : JsonHttpResponseHandler(FamilyHttpResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    // Only result 1 counts as success, and any other result sets nothing. The cast
                    // assumes the response is the FamilyHttpResponse type given to the handler's
                    // constructor.
                    if (response.result == 1) {
                        familyData.value = (response as FamilyHttpResponse).data
                    }
                }

                override fun onFailure(t: Throwable) {
                    super.onFailure(t)
                    // This runs after the base handler has processed the throwable, so observers
                    // see null as the failure signal.
                    familyData.value = null
                }
            }
        )
    }

    /**
     * Unlike loadMyFamily, there is no failure override here, so this method never sets
     * bannersData when the request fails or result is not 1.
     */
    fun loadBanners() {
        SignedApi.postDefault(
            ServerUrls.getApiUrl("/group/group/banner"),
            object : JsonHttpResponseHandler(FamilySpaceBannerHttpResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    if (response.result == 1) {
                        bannersData.value = (response as FamilySpaceBannerHttpResponse).data
                    }
                }
            }
        )
    }

}
