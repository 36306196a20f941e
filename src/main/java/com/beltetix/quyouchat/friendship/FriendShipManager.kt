package com.beltetix.quyouchat.friendship

import com.beltetix.quyouchat.bean.Family
import com.beltetix.quyouchat.bean.UserShip

/**
 * In-memory relations of the signed-in user, filled from the /social/friend answers: close friends
 * (special), muted (follow/nopush), pinned, remark names, the user's family, and per-uid level and
 * online flag merged page by page. The message lists sort and filter with it.
 */
class FriendShipManager private constructor() {

    var family: Family? = null

    private val specialUids: MutableSet<String> = LinkedHashSet()
    private val followUids: MutableSet<String> = LinkedHashSet()
    private val pinnedUids: MutableSet<String> = LinkedHashSet()
    private val remarkNames: MutableMap<String, String?> = HashMap()
    private val ships: MutableMap<String, UserShip> = HashMap()

    /** A Team session is the family session when its id is the family's team id. */
    fun isFamilySession(contactId: String?): Boolean {
        val f = family ?: return false
        return contactId != null && contactId == f.tid
    }

    fun isPinned(uid: String?): Boolean = uid != null && pinnedUids.contains(uid)

    fun addPinnedUid(uid: String) {
        pinnedUids.add(uid)
    }

    fun unpinUid(uid: String) {
        pinnedUids.remove(uid)
    }

    fun setPinnedUids(uids: List<String>?) {
        pinnedUids.clear()
        if (uids != null) pinnedUids.addAll(uids)
    }

    fun isSpecial(uid: String?): Boolean = uid != null && specialUids.contains(uid)

    fun setSpecialUids(uids: List<String>?) {
        specialUids.clear()
        if (uids != null) specialUids.addAll(uids)
    }

    fun isFollow(uid: String?): Boolean = uid != null && followUids.contains(uid)

    fun setFollowUids(uids: List<String>?) {
        followUids.clear()
        if (uids != null) followUids.addAll(uids)
    }

    fun setRemarkedShips(list: List<UserShip>?) {
        remarkNames.clear()
        list?.forEach { remarkNames[it.uid] = it.name }
    }

    fun setRemarkName(uid: String, remarkName: String?) {
        remarkNames[uid] = remarkName
    }

    fun getRemarkName(uid: String?): String? = if (uid == null) null else remarkNames[uid]

    /** Merges one page of online flags; an uid not in the page keeps what it had. */
    fun mergeOnlineStatus(list: List<UserShip>?) {
        list?.forEach { s ->
            val old = ships[s.uid]
            if (old == null) ships[s.uid] = s else old.online_flg = s.online_flg
        }
    }

    /** Merges one page of relations (level, name, online flag). */
    fun mergeShips(list: List<UserShip>?) {
        list?.forEach { s -> ships[s.uid] = s }
    }

    fun isOnline(uid: String?): Boolean = uid != null && ships[uid]?.online_flg == 1

    fun getLevel(uid: String?): Int = if (uid == null) 0 else ships[uid]?.level ?: 0

    companion object {
        private val holder: FriendShipManager by lazy { FriendShipManager() }

        @get:JvmName("instance")
        val instance: FriendShipManager
            get() = holder

        @JvmStatic
        fun getInstance(): FriendShipManager = holder

        @JvmStatic
        fun getInstanceLazy(): FriendShipManager = holder
    }
}
