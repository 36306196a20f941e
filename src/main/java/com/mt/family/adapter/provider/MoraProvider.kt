/*
 * Shows a single integer result as an image, playing a three-second animation the first time a
 * message is bound. The played state is stored under "isRuned" in the message's local extension
 * and saved through MsgService, so later binds go straight to the result. isAnimation, mAnimJob
 * and mAnimUuid carry the running animation across binds of this recycled provider.
 */
package com.mt.family.adapter.provider

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.beltetix.quyouchat.attachment.IntStatusPacket as FamilyMoraAttachment
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.mt.family.R
import com.mt.family.adapter.ChatMessageAdapter
import app.imageloader.ImageLoaderClient
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MoraProvider(adapter: ChatMessageAdapter) : BaseChatProvider(adapter) {
    private var isAnimation: Boolean = false
    private var mAnimJob: Job? = null
    private var mAnimUuid: String? = null
    private lateinit var mRootView: View
    private lateinit var mAnimView: ImageView
    protected lateinit var mResultImageView: ImageView

    /**
     * Results 1, 2 and 3 each pick a drawable; any other value leaves the image as it was.
     */
    private fun setMora(mora: Int) {
        when (mora) {
            1 -> mResultImageView.setImageResource(R.drawable.cb_props_jsb_j)
            2 -> mResultImageView.setImageResource(R.drawable.cb_props_jsb_s)
            3 -> mResultImageView.setImageResource(R.drawable.cb_props_jsb_b)
            else -> {
            }
        }
    }

    override fun bindContentView() {
        val layoutParams = mRootView.layoutParams as FrameLayout.LayoutParams
        if (isReceivedMessage) {
            layoutParams.gravity = Gravity.START
        } else {
            layoutParams.gravity = Gravity.END
        }
        mRootView.layoutParams = layoutParams

        // A recycled row may still be running another message's animation; it is cancelled and
        // isAnimation cleared so this message is not held in the waiting branch below.
        if (mAnimJob?.isActive == true && mAnimUuid != message.uuid) {
            mAnimJob?.cancel()
            isAnimation = false
        }
        val intStatusInfo = message.attachment as FamilyMoraAttachment
        val localExtension = message.localExtension ?: mutableMapOf()
        // A missing extension or key counts as not yet played.
        val isRuned = localExtension["isRuned"] as Boolean? ?: false
        if (!isRuned) {
            mAnimView.setVisible()
            mResultImageView.setGone()
            ImageLoaderClient().loadObjectWithOptions(mAnimView, R.drawable.cb_props_finger_anim)
            isAnimation = true
            mAnimUuid = message.uuid
            // Runs on the main dispatcher because it touches views after the 3000 ms delay.
            mAnimJob = GlobalScope.launch(Dispatchers.Main) {
                delay(3000)
                mResultImageView.setVisible()
                isAnimation = false
                intStatusInfo.result?.let {
                    setMora(it)
                }
                mAnimView.setGone()
            }
            // The flag is saved at once, before the delay ends, so rebinding the same message
            // mid-animation takes the else-if path, where isAnimation is true and nothing is
            // touched.
            localExtension["isRuned"] = true
            message.localExtension = localExtension
            NIMClient.getService(MsgService::class.java).updateIMMessage(message)
        } else if (!isAnimation) {
            mAnimView.setGone()
            mResultImageView.setVisible()
            intStatusInfo.result?.let {
                setMora(it)
            }
        }
    }

    override fun inflateContentView() {
        mRootView = findViewById(R.id.item_family_chat_base_layout)
        mAnimView = findViewById<View>(R.id.item_family_chat_base_anim) as ImageView
        mResultImageView = findViewById<View>(R.id.item_family_chat_base_image) as ImageView
    }

    override fun getContentResId(): Int =
            R.layout.item_family_chat_mora

}
