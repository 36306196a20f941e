package com.mt.sdk.core.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IUserService : IProvider {

    fun setUid(uid: String)

    /**
     * Returns a non-null String; the user state and type are Ints.
     */
    fun getUid(): String

    fun getUserState(): Int

    fun setUserType(userType: Int)

    /** Whether the family (group) features are on for this user. */
    fun isFamilyEnabled(): Boolean

    /** Whether the user may apply to join a room's family. */
    fun canJoinRoom(): Boolean

    /** Forgets the signed-in user (logout). */
    fun clear()
}
