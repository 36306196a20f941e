/*
 * Lets a holder switch a forbidden-hand flag on or off; RoomPagerPresenter forwards it to its
 * pager.
 */
package com.mt.voice.room.frame

interface ForbiddenHandListener {
    fun setForbiddenHand(isForbidden: Boolean)
}
