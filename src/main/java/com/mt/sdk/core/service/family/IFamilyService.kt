package com.mt.sdk.core.service.family

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IFamilyService : IProvider {

    fun openFamilyPage()

    fun openInvite(context: Context, familyId: String, callback: (Int) -> Unit)

    fun clearData()

    fun refreshFamily()

    /**
     * Here uid is an Int, while isMember takes it as a String.
     */
    fun getMemberRole(uid: Int): Int

    fun sendApply(familyId: String, applyStr: String)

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
}
