/*
 * Callback interface that receives lists of recent contacts that were updated or removed.
 */
package com.beltetix.quyouchat.msg.callback

import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * 最近会话回调
 */
interface RecentContactCallback {

    fun onRecentContactsUpdated(recentContacts: List<RecentContact>)

    fun onRecentContactsRemoved(recentContacts: List<RecentContact>)
}
