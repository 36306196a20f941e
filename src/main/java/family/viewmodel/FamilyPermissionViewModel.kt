/*
 * Sends family administration requests through SignedApi and reports their outcome through
 * SingleLiveEvent fields. Each member action starts from the auth parameters of ChatUtils, adds
 * the group id as gid and usually the target as touid, posts to a server path, and in its handler
 * shows the server message as a toast and posts an event only when result equals 1. Permission
 * changes share one setPermission path keyed by the permission name, while loadPermissions reads
 * them back and refreshes joinCheckState, which setJoinCheck also updates.
 */
package family.viewmodel

import android.app.Application
import com.beltetix.quyouchat.bean.http.StringResponse
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.upload.base.BaseViewModel
import com.beltetix.quyouchat.upload.base.SingleLiveEvent
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.family.bean.FamilyPermission
import com.mt.family.bean.FamilyPermissionHttpResponse
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler

class FamilyPermissionViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The String events carry the target uid, except leaderData, which gets an empty string;
     * forbiddenData is posted by both removeMemberForbidden and forbidMemberWords, so its value
     * alone does not show which call succeeded.
     */
    val permissions = SingleLiveEvent<FamilyPermission>()
    val leaderData = SingleLiveEvent<String>()
    val adminData = SingleLiveEvent<String>()
    val muteData = SingleLiveEvent<String>()
    val forbiddenData = SingleLiveEvent<String>()
    val clearData = SingleLiveEvent<String>()
    val visitorEnterData = SingleLiveEvent<Int>()
    /**
     * Holds the join_check state from the last load or the last accepted set request.
     */
    var joinCheckState = 0
        private set

    fun setAdmin(
        familyId: String,
        uid: String,
        isSet: Boolean,
    ) {
        val param = ChatUtils.getAuthParams()
        param["gid"] = familyId
        param["touid"] = uid
        // setAdmin, setMemberMute and removeMemberType all post to updateMemberType and differ
        // only in this type value and the event they post on success.
        param["type"] = if (isSet) "0" else "9"
        SignedApi.post(
            ServerUrls.getApiUrl("/group/member/updateMemberType"),
            param,
            object : JsonHttpResponseHandler(StringResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    super.onSuccess(response)
                    ChatUtils.showToast(response.msg)
                    if (response.result == 1) {
                        adminData.postEvent(uid)
                    }
                }
            },
        )
    }

    fun setMemberMute(
        familyId: String,
        uid: String,
        isCancel: Boolean,
    ) {
        val param = ChatUtils.getAuthParams()
        param["gid"] = familyId
        param["touid"] = uid
        // isCancel true sends "0", the same value setAdmin sends when isSet is true, so those two
        // calls post identical parameters.
        param["type"] = if (isCancel) "0" else "8"
        SignedApi.post(
            ServerUrls.getApiUrl("/group/member/updateMemberType"),
            param,
            object : JsonHttpResponseHandler(StringResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    super.onSuccess(response)
                    ChatUtils.showToast(response.msg)
                    if (response.result == 1) {
                        muteData.postEvent(uid)
                    }
                }
            },
        )
    }

    fun removeMemberForbidden(
        familyId: String,
        uid: String,
    ) {
        val param = ChatUtils.getAuthParams()
        param["gid"] = familyId
        param["touid"] = uid
        SignedApi.post(
            ServerUrls.getApiUrl("/group/member/removeForbidden"),
            param,
            object : JsonHttpResponseHandler(StringResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    super.onSuccess(response)
                    ChatUtils.showToast(response.msg)
                    // Shares forbiddenData with forbidMemberWords, so one observer handles both.
                    if (response.result == 1) {
                        forbiddenData.postEvent(uid)
                    }
                }
            },
        )
    }

    fun transferLeader(
        familyId: String,
        uid: String,
    ) {
        val param = ChatUtils.getAuthParams()
        param["gid"] = familyId
        param["touid"] = uid
        SignedApi.post(
            ServerUrls.getApiUrl("/group/group/transferLeader"),
            param,
            object : JsonHttpResponseHandler(StringResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    super.onSuccess(response)
                    ChatUtils.showToast(response.msg)
                    if (response.result == 1) {
                        // No uid is emitted: leaderData gets an empty string and serves only as a
                        // signal.
                        leaderData.postEvent("")
                    }
                }
            },
        )
    }

    fun loadPermissions(family: String) {
        val param = ChatUtils.getAuthParams()
        param["gid"] = family
        SignedApi.post(
            ServerUrls.getApiUrl("/group/permission/getPermission"),
            param,
            object : JsonHttpResponseHandler(FamilyPermissionHttpResponse::class.java) {
                // Skips super.onSuccess and shows no toast, so a failed load is silent. When data
                // is present, joinCheckState is set before permissions is posted, so an observer
                // reading it during the event sees the loaded value; a missing join_check keeps
                // the previous state, and null data posts nothing.
                override fun onSuccess(response: HttpBaseResponse) {
                    if (response.result == 1) {
                        (response as FamilyPermissionHttpResponse).data?.let {
                            it.join_check?.let {
                                joinCheckState = it.state
                            }
                            permissions.postEvent(it)
                        }
                    }
                }
            },
        )
    }

    fun removeMemberType(
        familyId: String,
        uid: String,
    ) {
        val param = ChatUtils.getAuthParams()
        param["gid"] = familyId
        param["touid"] = uid
        // "-1" is the type value this call sends; clearData receives the uid on result 1.
        param["type"] = "-1"
        SignedApi.post(
            ServerUrls.getApiUrl("/group/member/updateMemberType"),
            param,
            object : JsonHttpResponseHandler(StringResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    super.onSuccess(response)
                    ChatUtils.showToast(response.msg)
                    if (response.result == 1) {
                        clearData.postEvent(uid)
                    }
                }
            },
        )
    }

    fun forbidMemberWords(
        familyId: String,
        uid: String,
        type: Int,
    ) {
        val param = ChatUtils.getAuthParams()
        param["gid"] = familyId
        param["touid"] = uid

        // Maps the index to a num and unit pair, e.g. type 2 sends num "12" with type "hour". Any
        // other index adds neither key, yet the request is still posted with only gid and touid.
        when (type) {
            0 -> { // 10分钟禁言
                param["num"] = "10"
                param["type"] = "minute"
            }

            1 -> { // 1小时禁言
                param["num"] = "1"
                param["type"] = "hour"
            }

            2 -> { // 12小时禁言
                param["num"] = "12"
                param["type"] = "hour"
            }

            3 -> { // 1天禁言
                param["num"] = "1"
                param["type"] = "day"
            }

            4 -> { // 3天禁言
                param["num"] = "3"
                param["type"] = "day"
            }
        }
        SignedApi.post(
            ServerUrls.getApiUrl("/group/member/forbiddenWords"),
            param,
            object : JsonHttpResponseHandler(StringResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    super.onSuccess(response)
                    ChatUtils.showToast(response.msg)
                    if (response.result == 1) {
                        forbiddenData.postEvent(uid)
                    }
                }
            },
        )
    }

    fun setDeputyPermission(
        family: String,
        on: Boolean,
    ) {
        val param = ChatUtils.getAuthParams()
        param["gid"] = family
        param["permission"] = "deputy_group_set"
        // Inverted against the flag: on sends "0" and off sends "1", whereas setVisitorEnter sends
        // "1" for true.
        param["state"] = (if (on) 0 else 1).toString()
        // Posted without a handler, so no toast, event or local state change follows and any
        // failure goes unreported here.
        SignedApi.postWithoutCallback(ServerUrls.getApiUrl("/group/permission/setPermission"), param)
    }

    fun setJoinCheck(
        family: String,
        state: Int,
        costLevel: Int,
        rcostLevel: Int,
    ) {
        val param = ChatUtils.getAuthParams()
        param["gid"] = family
        param["permission"] = "join_check"
        param["state"] = state.toString()
        param["cost_level"] = costLevel.toString()
        param["rcost_level"] = rcostLevel.toString()
        SignedApi.post(
            ServerUrls.getApiUrl("/group/permission/setPermission"),
            param,
            object : JsonHttpResponseHandler(StringResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    super.onSuccess(response)
                    // On success the requested state becomes joinCheckState without a reload; on
                    // failure loadPermissions fetches the server value, which replaces
                    // joinCheckState and posts permissions again. The toast is shown in both
                    // cases.
                    if (response.result == 1) {
                        joinCheckState = state
                    } else {
                        loadPermissions(family)
                    }
                    ChatUtils.showToast(response.msg)
                }
            },
        )
    }

    fun setVisitorEnter(
        family: String,
        state: Boolean,
    ) {
        val param = ChatUtils.getAuthParams()
        param["gid"] = family
        param["permission"] = "visitor_enter"
        param["state"] = (if (state) 1 else 0).toString()
        SignedApi.post(
            ServerUrls.getApiUrl("/group/permission/setPermission"),
            param,
            object : JsonHttpResponseHandler(StringResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    super.onSuccess(response)
                    // Posts 1 whatever state was requested, so observers learn only that the
                    // change was accepted, not the new value; the toast appears only on failure.
                    if (response.result == 1) {
                        visitorEnterData.postEvent(1)
                    } else {
                        ChatUtils.showToast(response.msg)
                    }
                }
            },
        )
    }
}
