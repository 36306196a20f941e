/*
 * Renders a family chest chat message and drives claiming it over two signed HTTP calls.
 * bindContentView mirrors the bubble for received versus sent messages, then picks the look and
 * click action from the flag FamilyBoxFlags stores on the message. A click on a claimable chest
 * from another user runs checkBox, which on result 1 calls openBox. Both record the outcome with
 * FamilyBoxFlags, redraw the row and hide the input panel. Claim state is read back only from
 * those message flags, so each redraw re-reads it.
 */
package com.mt.family.adapter.provider

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.lib.family.R
import family.flags.FamilyBoxFlags
import app.family.dialog.BoxResultDialog
import app.family.service.openChestResult
import com.beltetix.quyouchat.bean.http.IntegerResponse
import com.beltetix.quyouchat.gift.widget.GiftPanelState
import com.beltetix.quyouchat.attachment.ChestStartPacket as FamilyBoxAttachment
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.util.dpToPx
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.family.adapter.ChatMessageAdapter
import com.mt.family.bean.FamilyBoxDetailHttpResponse
import com.mt.family.bean.FamilyBoxStatus
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.tendcloud.dot.DotOnclickListener

class BoxProvider(adapter: ChatMessageAdapter): BaseChatProvider(adapter) {

    /**
     * Re-cast from the currently bound message on each read, so it reflects whatever row the
     * holder shows at that moment; a message whose attachment is another type throws
     * ClassCastException.
     */
    private val attachment: FamilyBoxAttachment
        get() = message.attachment as FamilyBoxAttachment

    /**
     * Set in inflateContentView, which must run before bindContentView touches them.
     */
    private lateinit var mContentView: TextView
    private lateinit var mRootView: View
    private lateinit var mStatusView: TextView
    private lateinit var mBgView: ImageView
    private lateinit var mIconView: ImageView

    /**
     * 正在领取宝箱
     */
    private fun checkBox() {
        val map = ChatUtils.getAuthParams()
        map["chest_id"] = attachment.chestId
        // Snapshot of the bound message, since the holder may be rebound to another message before
        // the response arrives.
        val requestMessage = message
        SignedApi.post(ServerUrls.getApiUrl("/group/chest/chestCheck"), map, object : JsonHttpResponseHandler(IntegerResponse::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                // Drop the response if the holder now shows a different message, because the
                // branches below update message and holder.adapterPosition, which would then
                // belong to another row.
                if (message !== requestMessage) {
                    return
                }
                // Codes -100, -99 and -77 each store a final flag, redraw this row and hide the
                // input panel; -88 only shows a toast; 1 goes on to openBox; any other result
                // shows the server's msg.
                when (response.result) {
                    -100 -> {
                        FamilyBoxFlags.setExpired(message)
                        adapter.notifyItemChanged(holder.adapterPosition)
                        adapter.hostAction.hideInputPanel()
                    }
                    -99 -> {
                        FamilyBoxFlags.setReceived(message)
                        adapter.notifyItemChanged(holder.adapterPosition)
                        adapter.hostAction.hideInputPanel()
                    }
                    -77 -> {
                        ChatUtils.showToast("手慢了，宝箱已被领完了")
                        FamilyBoxFlags.setHasBeenReceived(message)
                        adapter.notifyItemChanged(holder.adapterPosition)
                        adapter.hostAction.hideInputPanel()
                    }
                    -88 -> {
                        ChatUtils.showToast("宝箱还没开始")
                    }
                    1 -> {
                        // The claim needs this second request; checkBox alone never marks the
                        // chest received.
                        openBox()
                    }
                    else -> {
                        ChatUtils.showToast(response.msg)
                    }
                }
            }
        })
    }

    /**
     * 开启宝箱
     */
    private fun openBox() {
        val map = ChatUtils.getAuthParams()
        map["chest_id"] = attachment.chestId
        val requestMessage = message
        // There is no check that the holder still shows requestMessage; instead the flag and
        // redraw target requestMessage and find its row by uuid, so they reach the right row even
        // after rebinding.
        SignedApi.post(ServerUrls.getApiUrl("/group/chest/snatchChest"), map, object : JsonHttpResponseHandler(FamilyBoxDetailHttpResponse::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                // Only result 1 with non-null data has any effect; every other response is ignored
                // without feedback.
                when (response.result) {
                    1 -> {
                        (response as FamilyBoxDetailHttpResponse).data?.let {
                            // Hands the won gift to the host as a GiftPanelState with limit 1 and
                            // no gift list, filling count, description, subtitle and level from
                            // giftid, file_md5, file_url and new_effect.
                            adapter.hostAction.onGiftSelected(GiftPanelState().apply {
                                limit = 1
                                selected = false
                                count = it.giftid
                                description = it.file_md5
                                subtitle = it.file_url
                                level = it.new_effect
                                gifts = null
                            })
                            // The dialog uses the recycler view's context and the response's pic
                            // field.
                            BoxResultDialog(adapter.recyclerView.context, it.pic).show()
                            // Stored before notifyItemChanged so the redraw reads the received
                            // flag and switches the row to its dimmed result state.
                            FamilyBoxFlags.setReceived(requestMessage)
                            adapter.notifyItemChanged(adapter.findPosition(requestMessage.uuid))
                            adapter.hostAction.hideInputPanel()
                        }
                    }
                }
            }
        })
    }

    /**
     * Looks up the row's views once; bindContentView assumes all five are set.
     */
    override fun inflateContentView() {
        mRootView = findViewById(R.id.item_chat_box_root)
        mBgView = findViewById(R.id.item_chat_box_bg)
        mContentView = findViewById(R.id.item_chat_box_content)
        mStatusView = findViewById(R.id.item_chat_box_status)
        mIconView = findViewById(R.id.item_chat_box_icon)
    }

    override fun getContentResId(): Int = R.layout.item_chat_box_layout

    override fun bindContentView() {

        // Received messages sit on the start side and sent ones on the end side; every block below
        // mirrors one view for this.
        if (isReceivedMessage) {
            mBgView.setImageResource(R.drawable.icon_family_box_left_bg)
        } else {
            mBgView.setImageResource(R.drawable.icon_family_box_right_bg)
        }
        val rootParams = mRootView.layoutParams as FrameLayout.LayoutParams
        if (isReceivedMessage) {
            rootParams.gravity = Gravity.START
        } else {
            rootParams.gravity = Gravity.END
        }
        mRootView.layoutParams = rootParams

        // Each branch sets both horizontal constraints and clears the unused one with -1 (unset),
        // because recycled rows keep params from their previous message; leaving both set would
        // pin the view to both sides.
        val bgParams = mBgView.layoutParams as ConstraintLayout.LayoutParams
        if (isReceivedMessage) {
            bgParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            bgParams.rightToRight = -1
        } else {
            bgParams.leftToLeft = -1
            bgParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // Reassigning layoutParams makes the view pick up the changed params.
        mBgView.layoutParams = bgParams

        val contentParams = mContentView.layoutParams as ConstraintLayout.LayoutParams
        if (isReceivedMessage) {
            contentParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            // The 20dp inset goes on the side the bubble is anchored to; the other margin is
            // zeroed for the same recycling reason.
            contentParams.marginStart = dpToPx(20.0f)
            contentParams.marginEnd = dpToPx(0.0f)
            contentParams.rightToRight = -1
        } else {
            contentParams.marginStart = dpToPx(0.0f)
            contentParams.marginEnd = dpToPx(20.0f)
            contentParams.leftToLeft = -1
            contentParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        }
        mContentView.layoutParams = contentParams
        val statusParams = mStatusView.layoutParams as ConstraintLayout.LayoutParams
        if (isReceivedMessage) {
            // The status line aligns to the content text's edge rather than to the parent.
            statusParams.leftToLeft = R.id.item_chat_box_content
            statusParams.rightToRight = -1
        } else {
            statusParams.leftToLeft = -1
            statusParams.rightToRight = R.id.item_chat_box_content
        }
        mStatusView.layoutParams = statusParams
        val iconParams = mIconView.layoutParams as ConstraintLayout.LayoutParams
        // The icon goes on the side opposite the bubble's anchor.
        if (isReceivedMessage) {
            iconParams.leftToLeft = -1
            iconParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            iconParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            iconParams.rightToRight = -1
        }
        mIconView.layoutParams = iconParams
        mContentView.text = attachment.msg
        // Picks look and click action from the stored flag; only the Receive state can start a
        // claim.
        when (FamilyBoxFlags.getFlag(message)) {
            FamilyBoxStatus.Receive.status -> {
                mBgView.alpha = 1.0f
                mStatusView.text = FamilyBoxStatus.Receive.des
                mStatusView.setVisible()
                mRootView.setOnClickListener(
                    DotOnclickListener.getDotOnclickListener {
                        if (isReceivedMessage) {
                            // A panel state of -1 blocks the claim with a toast asking the user to
                            // join the family; any other value goes on to checkBox.
                            adapter.hostAction.getPanelState().let {
                                if (it == -1) {
                                    ChatUtils.showToast("需加入家族才能领取哦，快去申请加入吧~")
                                    return@getDotOnclickListener
                                }
                            }
                            checkBox()
                        } else {
                            // The sender's own chest opens the result view instead of claiming.
                            openChestResult(attachment.chestId)
                        }
                    })
            }
            FamilyBoxStatus.Received.status -> {
                // Received, HasBeenReceived and Expired share the 0.6 alpha and open the chest's
                // result view.
                mBgView.alpha = 0.6f
                mStatusView.text = FamilyBoxStatus.Received.des
                mStatusView.setVisible()
                mRootView.setOnClickListener(DotOnclickListener.getDotOnclickListener { openChestResult(attachment.chestId) })
            }
            FamilyBoxStatus.HasBeenReceived.status -> {
                mBgView.alpha = 0.6f
                mStatusView.text = FamilyBoxStatus.HasBeenReceived.des
                mStatusView.setVisible()
                mRootView.setOnClickListener(DotOnclickListener.getDotOnclickListener { openChestResult(attachment.chestId) })

            }
            FamilyBoxStatus.Expired.status -> {
                mBgView.alpha = 0.6f
                mStatusView.text = FamilyBoxStatus.Expired.des
                mStatusView.setVisible()
                mRootView.setOnClickListener(DotOnclickListener.getDotOnclickListener { openChestResult(attachment.chestId) })
            }
        }
    }
}
