/*
 * An ARouter-registered implementation of IFamilyService at /family/service. Most methods only
 * build an /activity/family route, attach their arguments as extras and navigate, so the screen
 * opened is set by the route string rather than the method name. Joining takes two requests:
 * openInvite posts an apply check, and its callback, on result 1 and a user-entered reason, calls
 * postApplyAddGroup, whose callback hands the result code back to the caller. getMemberRole and
 * isMember answer locally without navigating.
 */
package app.family.service

import android.content.Context
import app.ids.ResourceIds
import family.push.FamilyDisturbManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.beltetix.quyouchat.bean.http.StringResponse
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.family.bean.FamilyHttpResponse
import com.mt.sdk.core.service.family.IFamilyService

@Route(path = "/family/service")
class FamilyServiceImpl : IFamilyService {
    /**
     * Nothing to set up, since the service keeps no fields.
     */
    override fun init(context: Context?) {

    }

    /**
     * This starts the join check for the group; it does not open an invite screen.
     */
    override fun openInvite(activity: Context, groupId: String, callback: Function1<Int?, Unit>) {
        checkApplyGroup(activity, groupId, callback)
    }

    override fun setRole(familyId: String, authType: Int) {
        ARouter.getInstance().build("/activity/family/auth")
            .withString("familyId", familyId)
            .withInt("authType", authType)
            .navigation()
    }

    override fun openFamilyPage() {
        ARouter.getInstance().build("/activity/family/space").navigation()
    }

    override fun setIcon(familyId: String, value: String) {
        ARouter.getInstance().build("/activity/family/editNotice")
            .withString("familyId", familyId)
            .withString("value", value)
            .navigation()
    }

    override fun setName(familyId: String, sessionId: String) {
        ARouter.getInstance().build("/activity/family/manage")
            .withString("familyId", familyId)
            .withString("sessionId", sessionId)
            .navigation()
    }

    override fun clearData() {
        ARouter.getInstance().build("/activity/family/invite").navigation()
    }

    override fun sendMessage(familyId: String, num: Int, value: String) {
        ARouter.getInstance().build("/activity/family/editPhoto")
            .withString("familyId", familyId)
            .withString("value", value)
            .withInt("num", num)
            .navigation()
    }

    override fun sendApply(familyId: String?, sessionId: String) {
        ARouter.getInstance().build("/activity/family/message")
            .withString("familyId", familyId)
            .withString("sessionId", sessionId)
            .navigation()
    }

    override fun kickMember(familyId: String) {
        ARouter.getInstance().build("/activity/family/home")
            .withString("familyId", familyId)
            .navigation()
    }

    override fun dismissFamily(familyId: String) {
        ARouter.getInstance().build("/activity/family/apply")
            .withString("familyId", familyId)
            .navigation()
    }

    override fun joinFamily(familyId: String) {
        ARouter.getInstance().build("/activity/family/giftChoose")
            .withString("familyId", familyId)
            .navigation()
    }

    override fun updateStatus(familyId: String, type: Int, authType: Int) {
        ARouter.getInstance().build("/activity/family/members")
            .withString("familyId", familyId)
            .withInt("type", type)
            .withInt("authType", authType)
            .navigation()
    }

    /**
     * Role codes 8, 9 and 10 map to their medal drawables, and any other role returns 0.
     */
    override fun getMemberRole(role: Int): Int = when (role) {
        8 -> ResourceIds.icon_family_zhanglao_medal
        9 -> ResourceIds.icon_family_fuzuzhang_medal
        10 -> ResourceIds.icon_family_zuzhang_medal
        else -> 0
    }

    override fun refreshFamily() {
        ARouter.getInstance().build("/activity/family/create").navigation()
    }

    override fun sendNotice(familyId: String, num: Int, value: String) {
        ARouter.getInstance().build("/activity/family/editName")
            .withString("familyId", familyId)
            .withString("value", value)
            .withInt("num", num)
            .navigation()
    }

    override fun leaveFamily(redBagId: String) {
        ARouter.getInstance().build("/activity/family/redBagResult")
            .withString("redBagId", redBagId)
            .navigation()
    }

    override fun setMuted(familyId: String, aitAll: Boolean) {
        ARouter.getInstance().build("/activity/family/aitChoose")
            .withString("familyId", familyId)
            .withBoolean("isAitAll", aitAll)
            .navigation()
    }

    /**
     * Answers from FamilyDisturbManager's per-session notification state, with no network call.
     */
    override fun isMember(uid: String, sessionId: String): Boolean =
        FamilyDisturbManager.isSessionNotified(uid, sessionId)

    private fun checkApplyGroup(context: Context, groupId: String, callback: Function1<Int?, Unit>) {
        // Fresh auth parameters get gid added. The response is parsed as StringResponse by
        // ApplyCheckCallback, which holds this service so it can send the follow-up request.
        val params = ChatUtils.getAuthParams()
        params.put("gid", groupId)
        SignedApi.post(ServerUrls.getApiUrl("/group/memberApply/applyCheck"),
            params,
            ApplyCheckCallback(context, this, groupId, callback, StringResponse::class.java)
        )
    }

    /**
     * Internal so that ApplyCheckCallback can post the application once the user enters a reason.
     * It sends gid and the reason as content.
     */
    internal fun postApplyAddGroup(
        reason: String,
        groupId: String,
        callback: Function1<Int?, Unit>
    ) {
        val params = ChatUtils.getAuthParams()
        params.put("gid", groupId)
        params.put("content", reason)
        SignedApi.post(ServerUrls.getApiUrl("/group/memberApply/applyAddGroup"),
            params,
            ApplyGroupCallback(callback, FamilyHttpResponse::class.java)
        )
    }
}
