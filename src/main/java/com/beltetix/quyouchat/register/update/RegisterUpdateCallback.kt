/*
 * Turns the registerUpdate HTTP response into one-shot events on RegisterUpdateViewModel. A
 * network failure or any result other than 1 posts to errorData. Result 1 refreshes packages,
 * stores the submitted sex and the returned nickname in LoginManager, and then posts success.
 */
package com.beltetix.quyouchat.register.update

import com.beltetix.quyouchat.bean.BaseUserInfo
import com.beltetix.quyouchat.bean.http.UserInfoHttpResponse
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.login.LoginManager
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler

internal class RegisterUpdateCallback(
        private val sex: Int,
        private val viewModel: RegisterUpdateViewModel,
        clazz: Class<UserInfoHttpResponse>
) : JsonHttpResponseHandler(clazz) {

    override fun onFailure(error: Throwable) {
        super.onFailure(error)
        viewModel.errorData.value = "您的网络不稳定"
    }

    override fun onSuccess(response: HttpBaseResponse) {
        super.onSuccess(response)
        if (response.result == 1) {
            // The cast holds because the view model builds this handler with UserInfoHttpResponse;
            // if data is null, a null nickname is passed on.
            val loginResponse = response as UserInfoHttpResponse
            SignedApi.updatePackages()
            LoginManager.getInstance().updateSexAndName(sex, (loginResponse.data as BaseUserInfo?)?.nickname)
            viewModel.successData.value = "success"
        } else {
            // The server's message is shown as the error text.
            viewModel.errorData.value = response.msg
        }
    }
}
