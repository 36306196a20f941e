/*
 * Dice action: tapping it only runs the callback supplied by the creator, so what the roll sends
 * is decided outside this class.
 */
package com.mt.family.view.action

import android.app.Activity

import app.ids.ResourceIds

import chat.input.ChatInputListener

class DiceAction(iHostAction: ChatInputListener,
                 activity: Activity,
                 private var callback: () -> Unit): BaseFamilyAction(
        ResourceIds.icon_family_message_shazi, "摇骰子", "", iHostAction, activity
) {
    override fun perform() {
        callback()
    }
}
