/*
 * Pages through recent contacts and asks the server for the online flags of one page at a time.
 * requestOnlineList skips pages already marked in onlineStatus, filters contacts with
 * isSelectableContact, cuts out the requested page with paginate and posts that page's ids.
 * OnlineListCallback then merges the answer into FriendShipManager and marks the page as loaded.
 */
package com.beltetix.quyouchat.msg.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.bean.UserShipHttpResponse
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.util2.ChatUtils
import com.netease.nim.uikit.bean.SystemMessageConfig
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AllMsgViewModel(application: Application) : MsgViewModelBase(application) {

    /**
     * A contact is kept only if SystemMessageConfig allows its id and the id is not the string
     * form of the current user's gender value.
     */
    fun isSelectableContact(contact: RecentContact): Boolean {
        if (!SystemMessageConfig.isShowId(contact.contactId)) {
            return false
        }
        if (contact.contactId == AppConfig.getInstance().gender.toString()) {
            return false
        }
        return true
    }

    /**
     * Pages are 1-based, so position 0 does nothing.
     */
    fun requestOnlineList(position: Int) {

        if (position == 0) {
            return
        }

        val current = onlineStatus[position]

        // Only a page with no entry or an entry of 0 is requested. Once the callback sets the
        // entry to 1, the page is not fetched again until clearOnlineStatus runs.
        if (null == current || current == 0) {
            viewModelScope.launch(Dispatchers.IO) {

                val recentContacts =
                    NIMClient.getService(MsgService::class.java).queryRecentContactsBlock() ?: return@launch

                val selectables = ArrayList<RecentContact>()
                for (contact in recentContacts) {
                    if (isSelectableContact(contact)) {
                        selectables.add(contact)
                    }
                }

                val currentPageList = paginate(selectables, pageSize, position)

                val map = ChatUtils.getAuthParams()
                map["uids"] = joinContactIds(currentPageList)

                SignedApi.post(ServerUrls.getApiUrl("/social/friend/friendOnlineFlg"), map, OnlineListCallback(this@AllMsgViewModel, position, UserShipHttpResponse::class.java))
            }
        }
    }
}
