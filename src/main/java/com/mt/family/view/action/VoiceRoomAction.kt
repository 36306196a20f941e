/*
 * Voice room action, shown with the subtitle "新"; perform only calls the callback passed in,
 * leaving the room handling to the creator.
 */
package com.mt.family.view.action

import android.app.Activity

import app.ids.ResourceIds

import chat.input.ChatInputListener

class VoiceRoomAction(iHostAction: ChatInputListener,
                      activity: Activity,
                      private var callback: () -> Unit): BaseFamilyAction(
        ResourceIds.icon_family_message_action_voice,
        "语聊房",  "新", iHostAction, activity) {
    override fun perform() {
        callback()
    }
}
