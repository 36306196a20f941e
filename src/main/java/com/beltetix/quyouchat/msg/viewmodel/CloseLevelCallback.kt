/*
 * Handles the relationship-data response for one page requested by CloseMsgViewModel. On result 1
 * it merges the data into FriendShipManager, emits 200 on loadState and marks the page as loaded
 * so it is not requested again.
 */
package com.beltetix.quyouchat.msg.viewmodel

import com.beltetix.quyouchat.bean.UserShipHttpResponse
import com.beltetix.quyouchat.friendship.FriendShipManager
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler

class CloseLevelCallback(private val viewModel: CloseMsgViewModel, private val position: Int, clazz: Class<UserShipHttpResponse>) : JsonHttpResponseHandler(clazz) {

    override fun onSuccess(response: HttpBaseResponse?) {
        if (response != null && response.result == 1) {
            val userShipResponse = response as UserShipHttpResponse
            val friendShipManager = FriendShipManager.getInstance()
            friendShipManager.mergeShips(userShipResponse.data)

            viewModel.loadState.value = 200
            viewModel.onlineStatus[position] = 1
        }
    }
}
