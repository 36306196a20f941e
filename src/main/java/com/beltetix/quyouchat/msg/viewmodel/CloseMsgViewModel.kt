/*
 * Follows the same paging flow as AllMsgViewModel, but for special contacts. requestCloseLevelList
 * keeps only the contacts that FriendShipManager reports as special and takes the requested
 * 1-based page with paginate. It then posts that page's ids to the friend-data endpoint, and
 * CloseLevelCallback merges the result and marks the page as loaded.
 */
package com.beltetix.quyouchat.msg.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.bean.UserShipHttpResponse
import com.beltetix.quyouchat.friendship.FriendShipManager
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.util2.ChatUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CloseMsgViewModel(application: Application) : MsgViewModelBase(application) {

    fun isContactVisible(contact: RecentContact): Boolean {
        return FriendShipManager.getInstance().isSpecial(contact.contactId)
    }

    fun requestCloseLevelList(position: Int) {

        if (position == 0) {
            return
        }

        val current = onlineStatus[position]

        // An absent or 0 entry means the page is not loaded yet. After a successful callback sets
        // it to 1, later calls for that page return without sending a request.
        if (null == current || current == 0) {

            viewModelScope.launch(Dispatchers.IO) {

                val recentContacts = NIMClient.getService(MsgService::class.java).queryRecentContactsBlock() ?: return@launch

                val selectables = ArrayList<RecentContact>()
                for (contact in recentContacts) {
                    if (isContactVisible(contact)) {
                        selectables.add(contact)
                    }
                }

                // With pageSize 300, position 2 covers filtered contacts 300 to 599.
                val currentPageList = paginate(selectables, pageSize, position)

                val map = ChatUtils.getAuthParams()
                map["uids"] = joinContactIds(currentPageList)

                SignedApi.post(ServerUrls.getApiUrl("/social/friend/friendDataByUids"), map, CloseLevelCallback(this@CloseMsgViewModel, position, UserShipHttpResponse::class.java))
            }
        }
    }
}
