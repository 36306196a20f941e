/*
 * Camera action: perform opens the camera through MediaPickHelper, and the inherited
 * onActivityResult routes the shot through a preview back to onImageSelected for sending.
 */
package com.mt.family.view.action

import android.app.Activity

import app.ids.ResourceIds

import chat.input.ChatInputListener

import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.media.MediaPickHelper
import com.netease.nimlib.sdk.msg.MessageBuilder

import java.io.File

class CameraAction(iHostAction: ChatInputListener,
                   activity: Activity): ImagePickerAction(
        ResourceIds.icon_message_camera, "拍照", iHostAction, true, activity
) {
    override fun perform() {
        // Returns without opening the camera when LinkRouter reports this function unavailable.
        if(!LinkRouter.checkFunctionAvailable(6)) return
        MediaPickHelper.takePhoto(activity)
    }

    override fun onImageSelected(file: File?) {
        // Needs a non-null file; the file's own name is passed along with it to the message
        // builder.
        val imageMessage =
            MessageBuilder.createImageMessage(hostAction.getSessionId(), hostAction.getSessionType(), file!!, file.name)
        hostAction.resendMessage(imageMessage)
    }
}
