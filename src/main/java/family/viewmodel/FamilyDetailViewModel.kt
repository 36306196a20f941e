/*
 * Holds the state of one family's detail screen. Each request builds auth params with a gid and
 * posts through SignedApi to a server path, then turns the result code into events on the
 * SingleLiveEvent fields that the screen observes. loadGroupDetail is the main path: one response
 * fans out into detail, members, join status, visitor entry and talk-room events. familyType later
 * reads the last detail back with peekValue. applyToGroup and checkApply handle joining, and every
 * network failure here only shows the unstable-network toast.
 */
package family.viewmodel

import android.app.Application
import com.cts.ihttp.bean.family.TalkRoomInfo
import com.beltetix.quyouchat.bean.Family
import com.beltetix.quyouchat.bean.FamilyUser
import com.beltetix.quyouchat.bean.http.StringResponse
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.upload.base.BaseViewModel
import com.beltetix.quyouchat.upload.base.SingleLiveEvent
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.family.bean.FamilyHttpResponse
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler

class FamilyDetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set in loadGroupDetail: a join_status of 1 or 2 passes through, and any other value, null
     * included, collapses to 0.
     */
    val joinStatus: SingleLiveEvent<Int> = SingleLiveEvent()
    val members: SingleLiveEvent<List<FamilyUser>> = SingleLiveEvent()
    val familyDetail: SingleLiveEvent<Family> = SingleLiveEvent()
    val applyMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val applyErrorMsg: SingleLiveEvent<String> = SingleLiveEvent()
    val familyCache: SingleLiveEvent<Family> = SingleLiveEvent()
    val applyGid: SingleLiveEvent<String> = SingleLiveEvent()
    val familyErrorMsg: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Set to 0, 1 or 2 by the rules at the end of loadGroupDetail; 1 is the only value that also
     * comes with a talkRoomInfo event.
     */
    val talkRoomStatus: SingleLiveEvent<Int> = SingleLiveEvent()
    /**
     * 1 when the user may enter: always 1 for join_status 1, otherwise only when
     * visitor_enter.state is 1, so a null visitor_enter gives 0.
     */
    val visitorEnterState: SingleLiveEvent<Int> = SingleLiveEvent()

    val talkRoomInfo: SingleLiveEvent<TalkRoomInfo> = SingleLiveEvent()

    fun applyToGroup(message: String, gid: String) {
        val params = ChatUtils.getAuthParams()
        params["gid"] = gid
        params["content"] = message
        val url = ServerUrls.getApiUrl("/group/memberApply/applyAddGroup")

        // The response is cast to FamilyHttpResponse only on result 1, which matches the handler
        // class passed here; its data goes to familyCache even if it is null.
        SignedApi.post(url, params, object : JsonHttpResponseHandler(FamilyHttpResponse::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                when (response.result) {
                    1 -> {
                        val fhr = response as FamilyHttpResponse
                        familyCache.postEvent(fhr.data)
                        ChatUtils.showToast(fhr.msg)
                    }
                    -99 -> {
                        ChatUtils.showToast(response.msg)
                        // The empty string carries no text, so observers can only use the event as
                        // a signal in addition to the toast.
                        applyErrorMsg.postEvent("")
                    }
                    else -> ChatUtils.showToast(response.msg)
                }
            }

            override fun onFailure(throwable: Throwable) {
                ChatUtils.showNetworkUnstableToast()
            }
        })
    }

    fun checkApply(gid: String) {
        val params = ChatUtils.getAuthParams()
        params["gid"] = gid
        val url = ServerUrls.getApiUrl("/group/memberApply/applyCheck")

        SignedApi.post(url, params, object : JsonHttpResponseHandler(StringResponse::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                when (response.result) {
                    // Posts the gid that was checked, not anything from the response, so the
                    // observer can go on to apply for that same group; -66 sends the server
                    // message to applyMessage instead of a toast.
                    1 -> applyGid.postEvent(gid)
                    -66 -> applyMessage.postEvent(response.msg)
                    else -> ChatUtils.showToast(response.msg)
                }
            }

            override fun onFailure(throwable: Throwable) {
                ChatUtils.showNetworkUnstableToast()
            }
        })
    }

    fun loadGroupDetail(familyId: String) {
        val params = ChatUtils.getAuthParams()
        params["gid"] = familyId
        val url = ServerUrls.getApiUrl("/group/group/groupDetail")

        SignedApi.post(url, params, object : JsonHttpResponseHandler(FamilyHttpResponse::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                when {
                    response.result == 1 -> {
                        val fhr = response as FamilyHttpResponse
                        // A success with null data posts nothing at all.
                        fhr.data?.let { family ->
                            familyDetail.postEvent(family)
                            // Members are posted only when member_info is present, and always
                            // after familyDetail.
                            family.member_info?.let { m -> members.postEvent(m) }
                            when (family.join_status) {
                                1 -> joinStatus.postEvent(1)
                                2 -> joinStatus.postEvent(2)
                                else -> joinStatus.postEvent(0)
                            }
                            if (family.join_status == 1) {
                                visitorEnterState.postEvent(1)
                            } else {
                                val hasVisitorPermission = family.visitor_enter?.state == 1
                                visitorEnterState.postEvent(if (hasVisitorPermission) 1 else 0)
                            }
                            // A family that may start a talk room but has none (or a closed one) stops here
                            if (family.can_start_talkroom_status == 1) {
                                // This return leaves onSuccess, because let is inline. Example:
                                // can_start_talkroom_status 1 with a talkroom_info status of 0
                                // posts 0 and stops, so neither 1 nor 2 is posted.
                                if (family.talkroom_info == null) {
                                    talkRoomStatus.postEvent(0)
                                    return
                                } else if (family.talkroom_info!!.status == 0) {
                                    talkRoomStatus.postEvent(0)
                                    return
                                }
                            }
                            // Reached when talk rooms can't be started, or when one exists and is
                            // not status 0. A status of 1 posts 1 plus the info; a null info or
                            // any other status posts 2.
                            if (family.talkroom_info != null && family.talkroom_info!!.status == 1) {
                                talkRoomStatus.postEvent(1)
                                talkRoomInfo.postEvent(family.talkroom_info)
                            } else {
                                talkRoomStatus.postEvent(2)
                            }
                        }
                    }
                    // -66 posts a fixed message to familyErrorMsg; any other result code is
                    // dropped with no toast.
                    response.result == -66 -> familyErrorMsg.postEvent("家族已解散")
                }
            }

            override fun onFailure(throwable: Throwable) {
                ChatUtils.showNetworkUnstableToast()
            }
        })
    }

    /**
     * Reads the last detail with peekValue, so the pending event is not consumed; it is 0 until a
     * detail has been posted.
     */
    val familyType: Int
        get() {
            return familyDetail.peekValue()?.let { it.type } ?: 0
        }
}
