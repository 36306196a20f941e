/*
 * Shows an image message as a thumbnail and, after the base click handling, opens it in
 * WatchMessagePictureActivity.
 */
package com.mt.family.adapter.provider

import com.mt.family.R
import com.mt.family.adapter.ChatMessageAdapter
import com.netease.nim.uikit.business.session.activity.WatchMessagePictureActivity

class ImageThumbChatProvider(adapter: ChatMessageAdapter) : BaseThumbChatProvider(adapter) {
    override fun onItemClick() {
        super.onItemClick()
        WatchMessagePictureActivity.start(holder.itemView.context, message)
    }

    /**
     * The source file path serves directly as the thumbnail path.
     */
    override fun thumbFromSourceFile(path: String?): String? {
        return path
    }

    override fun getContentResId(): Int =
            R.layout.item_family_chat_pic_layout
}
