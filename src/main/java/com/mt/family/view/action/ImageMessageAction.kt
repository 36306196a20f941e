/*
 * Photo action: perform opens the image picker, and the album result, handled by the inherited
 * onActivityResult under code 188, reaches onImageSelected, which sends it to the current session.
 */
package com.mt.family.view.action

import android.app.Activity

import app.ids.ResourceIds

import chat.input.ChatInputListener

import com.beltetix.quyouchat.media.MediaPickHelper
import com.netease.nimlib.sdk.msg.MessageBuilder

import java.io.File

class ImageMessageAction(iHostAction: ChatInputListener,
                         activity: Activity): ImagePickerAction(
        ResourceIds.icon_message_image, "照片", iHostAction, true, activity
) {
    override fun perform() {
        MediaPickHelper.pickImages(activity, 1, null)
    }

    override fun onImageSelected(file: File?) {
        // Builds the image message from the host's session id and type; the file must be non-null.
        val imageMessage = MessageBuilder.createImageMessage(
                hostAction.getSessionId(), hostAction.getSessionType(), file!!, file.name)
        hostAction.resendMessage(imageMessage)
    }
}
