/*
 * Shows a dice roll message as an animation that plays once per message, then the rolled face.
 * Whether a message has played is kept in its local extension under isRuned and saved through the
 * NIM MsgService, so later binds show the result directly. isAnimation and animUuid track the
 * animation still running in this holder, so a rebind during it does not cut it short.
 */
package com.mt.family.adapter.provider

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.lib.family.R
import app.imageloader.ImageLoaderClient
import com.beltetix.quyouchat.attachment.IntResultPacket as FamilyDiceAttachment
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.mt.family.adapter.ChatMessageAdapter
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DiceProvider(adapter: ChatMessageAdapter) : BaseChatProvider(adapter) {
    private lateinit var mRootView: View
    private lateinit var mAnimView: ImageView
    protected lateinit var mResultImageView: ImageView

    override fun inflateContentView() {
        mRootView = findViewById(R.id.item_family_chat_base_layout)
        mAnimView = findViewById(R.id.item_family_chat_base_anim)
        mResultImageView = findViewById(R.id.item_family_chat_base_image)

    }

    /**
     * Faces 1 to 6 map to drawables; any other value leaves the image as it was.
     */
    private fun setDice(result: Int) {
        when (result) {
            1 -> mResultImageView.setImageResource(R.drawable.cb_props_dice_1)
            2 -> mResultImageView.setImageResource(R.drawable.cb_props_dice_2)
            3 -> mResultImageView.setImageResource(R.drawable.cb_props_dice_3)
            4 -> mResultImageView.setImageResource(R.drawable.cb_props_dice_4)
            5 -> mResultImageView.setImageResource(R.drawable.cb_props_dice_5)
            6 -> mResultImageView.setImageResource(R.drawable.cb_props_dice_6)
        }
    }

    /**
     * True while a 3-second animation runs; animUuid names the message it runs for.
     */
    private var isAnimation = false
    private var animUuid: String? = null

    override fun getContentResId(): Int = R.layout.item_family_chat_dice

    override fun bindContentView() {
        val params = mRootView.layoutParams as FrameLayout.LayoutParams
        if (isReceivedMessage) {
            params.gravity = Gravity.START
        } else {
            params.gravity = Gravity.END
        }
        mRootView.layoutParams = params
        val attachment = message.attachment as FamilyDiceAttachment

        var map = message.localExtension
        map = map ?: HashMap()
        // A missing extension or key counts as not yet played.
        val localAnim = map["isRuned"] as Boolean? ?: false
        if (!localAnim) {
            mAnimView.setVisible()
            mResultImageView.setGone()
            ImageLoaderClient().loadWebpWithOptions(mAnimView, R.drawable.cb_props_dice_anim)
            isAnimation = true
            val uuid = message.uuid
            animUuid = uuid
            // After 3000 ms on the main thread, isAnimation is cleared only if no later animation
            // replaced it. The face is revealed only if the holder still shows this message.
            GlobalScope.launch(Dispatchers.Main) {
                delay(3000)
                if (animUuid == uuid) isAnimation = false
                if (message.uuid != uuid) return@launch
                mResultImageView.setVisible()
                attachment.result?.let { setDice(it.toInt()) }
                mAnimView.setGone()
            }
            // Marked played at the start, so a rebind within the 3 seconds takes the else branch.
            map["isRuned"] = true
            message.localExtension = map
            NIMClient.getService(MsgService::class.java)
                .updateIMMessage(message)
        } else {
            // Example: bind A at 0 s, rebind A at 1 s: animUuid is A and isAnimation is true, so
            // nothing changes and the pending coroutine reveals A at 3 s; rebind to an already
            // played B instead and B's result shows at once.
            if (!isAnimation || animUuid != message.uuid) {
                mAnimView.setGone()
                mResultImageView.setVisible()
                attachment.result?.let { setDice(it.toInt()) }
            }
        }
    }
}
