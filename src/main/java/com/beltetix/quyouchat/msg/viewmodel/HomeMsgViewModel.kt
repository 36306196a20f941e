/*
 * Feeds the message home screen: it loads the recent-contact list after fetching
 * friend-relationship sets from the server. It also relays IM SDK events (contact changes, message
 * status, deleted contacts, team updates) into LiveData fields that the UI observes.
 * requestMyMatchFriends is the entry point; whether it succeeds with result 1 or fails, it ends by
 * calling requestMessage, which publishes the full list on contactsLiveData. observeRecentContacts
 * is called with true to start event delivery and with false to detach the same observer objects.
 */
package com.beltetix.quyouchat.msg.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.bean.http.MyMatchFriendsResponse
import com.beltetix.quyouchat.friendship.FriendShipManager
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.upload.base.BaseViewModel
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver
import com.netease.nim.uikit.api.model.user.UserInfoObserver
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.model.Team
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 最近联系人列表ViewModel
 *
 */
class HomeMsgViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the full list from a complete query, while refreshedContactsLiveData carries only the
     * contacts the SDK reports as changed.
     */
    val contactsLiveData = MutableLiveData<List<RecentContact>>()

    val refreshedContactsLiveData = MutableLiveData<List<RecentContact>>()

    val messageLiveData = MutableLiveData<IMMessage>()
    val deletedContactLiveData = MutableLiveData<RecentContact>()
    /**
     * This is only a change signal, and the value 1 carries no data. It is set with postValue,
     * which LiveData accepts from any thread.
     */
    val teamRefreshLiveData = MutableLiveData<Int>()
    /**
     * Set to 200 after requestMyMatchFriends has cached the friend sets.
     */
    val friendStatusLiveData = MutableLiveData<Int>()

    /**
     * Created once and kept, so that the same instance is passed when detaching.
     */
    private var userInfoObserver: UserInfoObserver? = null

    /**
     * Drops null payloads, so observers of refreshedContactsLiveData only ever receive a list.
     */
    private var recentContactObserver: Observer<List<RecentContact>> = object : Observer<List<RecentContact>> {
        override fun onEvent(messages: List<RecentContact>?) {
            if (messages == null) {
                return
            }
            refreshedContactsLiveData.value = messages
        }
    }

    private val messageObserver = object : Observer<IMMessage> {
        override fun onEvent(message: IMMessage) {
            messageLiveData.value = message
        }
    }

    private val deletedContactObserver = object : Observer<RecentContact> {
        override fun onEvent(t: RecentContact) {
            deletedContactLiveData.value = t
        }
    }

    private val teamDataObserver = object : TeamDataChangedObserver {
        override fun onUpdateTeams(list: List<Team>) {
            teamRefreshLiveData.postValue(1)
        }

        override fun onRemoveTeam(team: Team) {}
    }

    private fun registerUserInfoObserver() {
        if (userInfoObserver == null) {
            // 用户资料变化时无需处理
            userInfoObserver = UserInfoObserver { }
        }

        val observable = NimUIKit.getUserInfoObservable()

        observable?.registerObserver(userInfoObserver!!, true)
    }

    /**
     * Detaches by passing false to registerObserver, and does nothing if the observer was never
     * created.
     */
    private fun unregisterUserInfoObserver() {
        if (userInfoObserver != null) {
            NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver!!, false)
        }
    }

    private fun registerTeamObserver(register: Boolean) {
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, register)
    }

    /**
     * All five registrations follow the one flag, so a call with false undoes each registration
     * made by a call with true.
     */
    fun observeRecentContacts(register: Boolean) {
        val observable = NIMClient.getService(MsgServiceObserve::class.java)
        observable.observeRecentContact(recentContactObserver, register)
        observable.observeMsgStatus(messageObserver, register)
        observable.observeRecentContactDeleted(deletedContactObserver, register)

        if (register) {
            registerUserInfoObserver()
        } else {
            unregisterUserInfoObserver()
        }

        registerTeamObserver(register)
    }

    private fun requestMessage() {
        viewModelScope.launch(Dispatchers.IO) {
            // queryRecentContactsBlock blocks, hence the IO dispatcher. A null result ends the
            // coroutine without touching contactsLiveData.
            val list = NIMClient.getService(MsgService::class.java).queryRecentContactsBlock() ?: return@launch

            // Switches back to Main because setting a LiveData value directly must happen on the
            // main thread.
            launch(Dispatchers.Main) {
                contactsLiveData.value = list
            }
        }
    }

    fun requestMyMatchFriends() {

        SignedApi.postDefault(ServerUrls.getApiUrl("/social/friend/friendUids"), object : JsonHttpResponseHandler(MyMatchFriendsResponse::class.java) {

            // On failure the contact list is still loaded, just without fresh friend sets in
            // FriendShipManager.
            override fun onFailure(e: Throwable?) {
                super.onFailure(e)
                requestMessage()
            }

            override fun onSuccess(response: HttpBaseResponse) {
                // A response with any result other than 1 neither caches the friend sets nor loads
                // contacts.
                if (response.result == 1) {
                    /* 列表缓存 */
                    val matchFriendsResponse = response as MyMatchFriendsResponse
                    FriendShipManager.getInstance().setSpecialUids(matchFriendsResponse.data.list)
                    FriendShipManager.getInstance().setFollowUids(matchFriendsResponse.data.nopush)
                    FriendShipManager.getInstance().setPinnedUids(matchFriendsResponse.data.up)
                    FriendShipManager.getInstance().setRemarkedShips(matchFriendsResponse.data.remarkname)
                    FriendShipManager.getInstance().setFamily(matchFriendsResponse.data.group_info)

                    friendStatusLiveData.value = 200

                    requestMessage()
                }
            }
        })
    }
}
