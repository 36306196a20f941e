/*
 * Shows a video message as a thumbnail; a click runs the base handling first and then opens
 * WatchVideoActivity for the message.
 */
package com.mt.family.adapter.provider

import app.ids.LayoutRes
import com.mt.family.adapter.ChatMessageAdapter
import com.netease.nim.uikit.business.session.activity.WatchVideoActivity
import com.netease.nim.uikit.common.util.media.BitmapDecoder
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment

class VideoThumbChatProvider(adapter: ChatMessageAdapter) :
    BaseThumbChatProvider(adapter) {

    override fun getContentResId(): Int =
            LayoutRes.item_family_chat_video_layout

    override fun onItemClick() {
        super.onItemClick()

        WatchVideoActivity.start(holder.itemView.context, message)
    }

    /**
     * Pulls a frame from the video at path into the attachment's thumbPathForSave and returns that
     * path, or null when extraction fails.
     */
    override fun thumbFromSourceFile(path: String): String? {
        val attachment = message.attachment as VideoAttachment

        val thumbPath = attachment.thumbPathForSave
        return if (!BitmapDecoder.extractThumbnail(path, thumbPath)) {
            null
        } else thumbPath
    }

}
