/*
 * Sends the registration profile update and exposes the outcome through two single-shot events
 * that RegisterUpdateCallback sets.
 */
package com.beltetix.quyouchat.register.update

import android.app.Application
import com.beltetix.quyouchat.bean.http.UserInfoHttpResponse
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.upload.base.BaseViewModel
import com.beltetix.quyouchat.upload.base.SingleLiveEvent
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.antifraud.AntiFraud

class RegisterUpdateViewModel(context: Application) : BaseViewModel(context) {
    /**
     * successData and errorData are written by RegisterUpdateCallback when the request finishes.
     */
    val successData = SingleLiveEvent<String>()
    val errorData = SingleLiveEvent<String>()

    fun submitRegisterUpdate(nickname: String, sex: Int, birthday: String, inviteCode: String?) {
        // Starts from the shared auth parameters and adds the profile fields to them.
        val params = ChatUtils.getAuthParams()
            .apply {
                put("sex", "" + sex)
                put("birthday", birthday)
                put("tw_device_id", AntiFraud.getDeviceId())
                // An invite code is sent only when it is non-blank; null, empty or whitespace
                // values leave the key out.
                if (!inviteCode.isNullOrBlank()) {
                    put("invite_code", inviteCode)
                }
            }
        // The same sex value is handed to the callback so that LoginManager stores what was
        // submitted.
        SignedApi.post(
            ServerUrls.getApiUrl("/passport/registerUpdate"), params,
            RegisterUpdateCallback(sex, this, UserInfoHttpResponse::class.java)
        )
    }
}
