/*
 * Rock-paper-scissors action: perform only invokes the constructor's callback, so the game's
 * message is produced by whoever supplied it.
 */
package com.mt.family.view.action

import android.app.Activity

import app.ids.ResourceIds

import chat.input.ChatInputListener

class RockPaperScissorsAction(iHostAction: ChatInputListener,
                              activity: Activity,
                              private var callback: () -> Unit): BaseFamilyAction(
        ResourceIds.icon_family_message_caiquan, "猜拳", "", iHostAction, activity
) {
    override fun perform() {
        callback()
    }
}
