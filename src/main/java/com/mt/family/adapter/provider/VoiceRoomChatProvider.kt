/*
 * Shows a voice-room card with the cover image from the message's RoomCoverPacket and joins that
 * room when tapped. The card's root is aligned to the start edge for received messages and to the
 * end edge for sent ones. Both views are lateinit, so inflateContentView must run before
 * bindContentView.
 */
package com.mt.family.adapter.provider

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.core.CoreServices
import app.ids.LayoutRes
import app.ids.ViewIds
import com.beltetix.quyouchat.attachment.RoomCoverPacket
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.family.adapter.ChatMessageAdapter

class VoiceRoomChatProvider(adapter: ChatMessageAdapter) : BaseChatProvider(adapter) {

    private lateinit var mRootView: View
    private lateinit var mCoverView: ImageView

    override fun getContentResId(): Int =
            LayoutRes.item_family_voice_room_start_layout

    override fun inflateContentView() {
        mRootView = findViewById(ViewIds.item_family_voice_room_start_root)
        mCoverView = findViewById(ViewIds.item_family_voice_room_start_cover)
    }

    override fun bindContentView() {
        val params =
            mRootView.layoutParams as FrameLayout.LayoutParams
        if (isReceivedMessage) {
            params.gravity = Gravity.START
        } else {
            params.gravity = Gravity.END
        }

        // The cast requires every message bound here to carry a RoomCoverPacket attachment.
        val attachment = message.attachment as RoomCoverPacket

        GlideImageLoader.loadImageWithoutPlaceholder(mCoverView, attachment.cover)
    }

    override fun onItemClick() {
        val attachment = message.attachment as RoomCoverPacket

        // The packet's roomId is converted to a string before it is passed to the voice room
        // service's joinRoom.
        CoreServices.getInstance().getVoiceRoomService().joinRoom(attachment.roomId.toString())
    }

}
