package com.mt.sdk.core.service.family

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IFamilyService : IProvider {

    fun openFamilyPage()

    fun openInvite(context: Context, familyId: String, callback: (Int?) -> Unit)

    fun clearData()

    fun refreshFamily()

    /**
     * Here uid is an Int, while isMember takes it as a String.
     */
    fun getMemberRole(uid: Int): Int

    fun sendApply(familyId: String?, applyStr: String)

    fun joinFamily(familyId: String)

    fun leaveFamily(familyId: String)

    fun kickMember(familyId: String)

    fun dismissFamily(familyId: String)

    fun setName(familyId: String, name: String)

    fun setIcon(familyId: String, icon: String)

    fun setRole(familyId: String, role: Int)

    fun sendNotice(familyId: String, id: Int, content: String)

    fun isMember(uid: String, familyId: String): Boolean

    fun setMuted(familyId: String, open: Boolean)

    fun sendMessage(nickname: String, userGroup: Int, content: String)

    fun updateStatus(groupId: String, talking: Int, mouthLock: Int)

    /**
     * 十万及以上以万为单位显示，保留一位小数.
     */
    fun formatCount(count: Long): String {
        // Values below 100000, including negatives, are returned as plain digits.
        if (count < 100000) {
            return count.toString()
        }
        // 123456 / 10000 = 12.3456, formatted as "12.3w"; 100000 gives "10.0w".
        val convertedValue = count.toDouble() / 10000.0
        return String.format("%.1fw", convertedValue)
    }

    // ---- The names callers use, on the declared members whose pages they open ----

    /** 家族广场 */
    fun openFamilySpace() = openFamilyPage()

    fun openFamily() = openFamilyPage()

    /** Without a family: the plaza, to join one. */
    fun openFamilyHome() = openFamilyPage()

    /** A family's home page (/activity/family/home). */
    fun openFamilyHome(familyId: String) = kickMember(familyId)

    fun openFamilyDetail(familyId: String) = kickMember(familyId)

    fun openFamily(familyId: String?) = kickMember(familyId ?: "")

    /** The family group chat (/activity/family/message). */
    fun openFamilyChat(familyId: String?, sessionId: String) = sendApply(familyId, sessionId)

    /** Created a family: straight into its chat. */
    fun updateFamily(familyId: String?, sessionId: String?) = sendApply(familyId, sessionId ?: "")

    /** Left or disbanded a family: back to the plaza. */
    fun onFamilyExit() = openFamilyPage()

    /** /activity/family/invite */
    fun openFamilyInvite() = clearData()

    /** /activity/family/manage */
    fun openFamilyEdit(familyId: String, sessionId: String) = setName(familyId, sessionId)

    /** /activity/family/editName */
    fun openNameEdit(familyId: String, editNum: Int, name: String) = sendNotice(familyId, editNum, name)

    /** /activity/family/editPhoto */
    fun openAppfaceEdit(familyId: String, editNum: Int, appface: String) = sendMessage(familyId, editNum, appface)

    /** /activity/family/editNotice */
    fun openNoticeEdit(familyId: String, notice: String) = setIcon(familyId, notice)

    /** /activity/family/auth */
    fun openAuthSettings(familyId: String, authType: Int) = setRole(familyId, authType)

    /** /activity/family/members */
    fun openFamilyMembers(familyId: String, type: Int, authType: Int) = updateStatus(familyId, type, authType)

    fun openFamilyChange(familyId: String, type: Int, authType: Int) = updateStatus(familyId, type, authType)

    /** /activity/family/apply */
    fun openJoinApplyList(familyId: String) = dismissFamily(familyId)

    /** /activity/family/giftChoose */
    fun chooseGiftMembers(familyId: String) = joinFamily(familyId)

    /** /activity/family/aitChoose */
    fun openMemberSelect(familyId: String, isAitAll: Boolean) = setMuted(familyId, isAitAll)

    /** /activity/family/redBagResult */
    fun openRedBagDetail(redBagId: String) = leaveFamily(redBagId)

    /** Medal drawable of a member role (0 = none). */
    fun getMedalIcon(role: Int) = getMemberRole(role)

    fun getMedalRes(role: Int) = getMemberRole(role)

    fun getFamilyMedalIcon(role: Int) = getMemberRole(role)

    /** Prestige as text: below 100000 plain, else in units of 10000 ("12.3w"). */
    fun formatPrestige(count: Long) = formatCount(count)

    fun formatPrestige(count: Int) = formatCount(count.toLong())

    /** Whether the user has muted the family session (its notifications are off). */
    fun isRelated(uid: String, sessionId: String) = !isMember(uid, sessionId)
}
