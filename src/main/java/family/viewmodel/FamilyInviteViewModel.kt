/*
 * Builds the list of users a family invite can be sent to. The list comes from one of two sources:
 * recent NIM chat contacts read on an IO coroutine, or a page of friends fetched from the server.
 * Both publish to the single chatUserList event, and each posts a full replacement list, so the
 * call that finishes last decides what observers see. Both paths reduce their source to a
 * BaseUserInfo holding only uid, nickname and appface.
 */
package family.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.beltetix.quyouchat.bean.BaseUserInfo
import com.beltetix.quyouchat.bean.http.StudyFriendsResponse
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.upload.base.BaseViewModel
import com.beltetix.quyouchat.upload.base.SingleLiveEvent
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.netease.nim.uikit.bean.SystemMessageConfig
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FamilyInviteViewModel(application: Application) : BaseViewModel(application) {

    val chatUserList: SingleLiveEvent<List<BaseUserInfo>> = SingleLiveEvent()

    fun queryChatList() {
        // The blocking contact query runs in viewModelScope on Dispatchers.IO, so it is tied to
        // the view model's lifetime and stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val list = NIMClient.getService(MsgService::class.java).queryRecentContactsBlock()
            val currentTime = System.currentTimeMillis()
            val filteredList = mutableListOf<RecentContact>()

            // Only P2P contacts from the last seven days, without official accounts
            list?.forEach { recent ->
                if (currentTime - recent.time <= 7 * 24 * 60 * 60 * 1000 &&
                    !SystemMessageConfig.isOfficialId(recent.contactId) &&
                    recent.sessionType == SessionTypeEnum.P2P) {
                    // The window is 604,800,000 ms; a contact whose last time is exactly that old
                    // still passes, because the check is <=.
                    filteredList.add(recent)
                }
            }

            // Name and avatar are looked up through UserInfoHelper by contact id rather than taken
            // from the RecentContact.
            val userList = filteredList.map { recent ->
                val avatar = UserInfoHelper.getUserAppface(recent.contactId)
                val name = UserInfoHelper.getUserName(recent.contactId)
                BaseUserInfo(
                    uid = recent.contactId,
                    nickname = name,
                    appface = avatar
                )
            }

            // An empty filtered list is still posted, which clears what observers show.
            userList.let { chatUserList.postEvent(it) }

        }
    }

    /**
     * The page is sent as a string. Nothing is posted when the result isn't 1, the list is null or
     * empty, or the request fails, so observers keep whichever list came before.
     */
    fun loadSweetFriends( page: Int) {
        val params = ChatUtils.getAuthParams()
        params["page"] = page.toString()
        val url = ServerUrls.getApiUrl("/v1-1/match/sweet_friend")

        SignedApi.post(url, params, object : JsonHttpResponseHandler(StudyFriendsResponse::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                if (response.result == 1) {
                    val fhr = response as StudyFriendsResponse
                    val data = fhr.data
                    val list = data.list
                    if (list?.isNotEmpty() == true) {
                        val list1 = ArrayList<BaseUserInfo>()
                        data.list.forEach { friend ->
                            list1.add(BaseUserInfo(
                                uid = friend.uid,
                                nickname = friend.nickname,
                                appface = friend.appface
                            ))
                        }
                        chatUserList.postEvent(list1)
                    }
                }
            }

            override fun onFailure(throwable: Throwable) {}
        })
    }
}
