/*
 * Backs a family management screen. loadGroupEditData fetches the editable family data and, only
 * after that succeeds, chains a permission request for the same gid. Results sit in private
 * SingleLiveEvent fields exposed through getters. The value properties read the last family with
 * peekValue and fall back to 0 or an empty string before data arrives. Every request here
 * overrides only onSuccess, so results other than 1 produce no event. The pinned-session helpers
 * delegate to FamilyDisturbManager, keyed by the current user's gender string and a session id.
 */
package family.viewmodel

import android.app.Application
import com.beltetix.quyouchat.bean.Family
import com.beltetix.quyouchat.bean.http.StringResponse
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.app2.AppConfig as UserSessionHolder
import com.beltetix.quyouchat.upload.base.BaseViewModel
import com.beltetix.quyouchat.upload.base.SingleLiveEvent
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.family.bean.FamilyHttpResponse
import com.mt.family.bean.FamilyPermission
import com.mt.family.bean.FamilyPermissionHttpResponse
import family.push.FamilyDisturbManager
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler

class FamilyManageViewModel(application: Application) : BaseViewModel(application) {

    private val familyLiveData = SingleLiveEvent<Family>()
    private val familyTypeLiveData = SingleLiveEvent<Int>()
    private val quitGroupResult = SingleLiveEvent<Int>()
    private val disbandResult = SingleLiveEvent<Int>()
    private val permissionLiveData = SingleLiveEvent<FamilyPermission>()
    private val groupNameLiveData = SingleLiveEvent<String>()

    /**
     * The only public way to load; it delegates to loadGroupData, which also starts the permission
     * load.
     */
    fun loadGroupEditData(gid: String) {
        loadGroupData(gid)
    }

    private fun loadGroupData(gid: String) {
        val params = ChatUtils.getAuthParams()
        params.put("gid", gid)
        val url = ServerUrls.getApiUrl("/group/group/groupEditData")

        SignedApi.post(url, params, object : JsonHttpResponseHandler(FamilyHttpResponse::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                if (response.result == 1) {
                    val fhr = response as FamilyHttpResponse
                    fhr.data?.let { data ->
                        familyLiveData.postEvent(data)
                        familyTypeLiveData.postEvent(data.type)
                        // Permission is requested only after edit data with non-null data arrives,
                        // so a permission event never comes without a prior family event.
                        loadPermission(gid)
                    }
                }
            }
        })
    }

    private fun loadPermission(gid: String) {
        val params = ChatUtils.getAuthParams()
        params["gid"] = gid
        val url = ServerUrls.getApiUrl("/group/permission/getPermission")

        SignedApi.post(url, params, object : JsonHttpResponseHandler(FamilyPermissionHttpResponse::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                if (response.result == 1) {
                    val fphr = response as FamilyPermissionHttpResponse
                    // A success with null data posts no permission.
                    fphr.data?.let { permission ->
                        permissionLiveData.postEvent(permission)
                    }
                }
            }
        })
    }

    fun disbandGroup(gid: String) {
        val params = ChatUtils.getAuthParams()
        params.put("gid", gid)
        val url = ServerUrls.getApiUrl("/group/group/disbandGroup")

        SignedApi.post(url, params, object : JsonHttpResponseHandler(FamilyHttpResponse::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                if (response.result == 1) {
                    // Only result 1 posts 1 and toasts the server message; any other result is
                    // silent.
                    disbandResult.postEvent(1)
                    ChatUtils.showToast(response.msg)
                }
            }
        })
    }

    fun quitGroup(gid: String) {
        val params = ChatUtils.getAuthParams()
        params.put("gid", gid)
        val url = ServerUrls.getApiUrl("/group/group/quitGroup")

        SignedApi.post(url, params, object : JsonHttpResponseHandler(StringResponse::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                if (response.result == 1) {
                    // As with disband, observers see a 1 only on success and nothing otherwise.
                    quitGroupResult.postEvent(1)
                    ChatUtils.showToast(response.msg)
                }
            }
        })
    }

    /**
     * This and the other peekValue properties don't consume the pending family event; they give 0
     * or an empty string until loadGroupEditData has succeeded.
     */
    val currentType: Int
        get() = familyLiveData.peekValue()?.let { it.type } ?: 0

    val familyName: String
        get() = familyLiveData.peekValue()?.let { it.name } ?: ""

    val familyNotice: String
        get() = familyLiveData.peekValue()?.let { it.notice } ?: ""

    val familyAppface: String
        get() = familyLiveData.peekValue()?.let { it.appface } ?: ""

    /**
     * These getters return the same instances as the private fields, so observers receive exactly
     * what the request handlers post.
     */
    val familyLiveDataPublic: SingleLiveEvent<Family>
        get() = familyLiveData

    val familyTypeLiveDataPublic: SingleLiveEvent<Int>
        get() = familyTypeLiveData

    val quitGroupResultLiveData: SingleLiveEvent<Int>
        get() = quitGroupResult

    val disbandResultLiveData: SingleLiveEvent<Int>
        get() = disbandResult

    val permissionLiveDataPublic: SingleLiveEvent<FamilyPermission>
        get() = permissionLiveData

    /**
     * Edit counts come from the edit data, and are 0 until it has loaded.
     */
    val appfaceEditNum: Int
        get() = familyLiveData.peekValue()?.let { it.appface_edit_num } ?: 0

    val nameEditNum: Int
        get() = familyLiveData.peekValue()?.let { it.name_edit_num } ?: 0

    /**
     * Reads FamilyDisturbManager.isSessionNotified for the current user's gender as a string plus
     * sessionId; setSessionPinned writes under the same pair, so both calls must use the same
     * sessionId to match.
     */
    fun isSessionPinned(sessionId: String): Boolean {
        return FamilyDisturbManager.isSessionNotified(UserSessionHolder.getInstance().gender.toString(), sessionId)
    }

    fun setSessionPinned(sessionId: String, isPinned: Boolean) {
        FamilyDisturbManager.setSessionDisturb(UserSessionHolder.getInstance().gender.toString(), sessionId, isPinned)
    }
}
