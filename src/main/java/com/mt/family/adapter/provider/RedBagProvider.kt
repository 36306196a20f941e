/*
 * Renders a family red-bag chat message and handles claiming it. bindContentView reads the status
 * flag stored on the message and uses it to choose the background alpha, the status label and the
 * click action. A click in the claimable state posts a check request. The server result then shows
 * a toast, opens a RedBagDialog, or calls one of the IRedBagListener methods. Those methods write
 * a new flag onto the message and rebind the row, so the next bindContentView shows the new state.
 */
package com.mt.family.adapter.provider

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.core.CoreServices
import app.ids.LayoutRes
import app.ids.ViewIds
import app.family.dialog.RedBagDialog
import family.flags.FamilyRedBagFlags
import com.beltetix.quyouchat.bean.http.StringResponse
import com.beltetix.quyouchat.attachment.RedBagPacket
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.family.adapter.ChatMessageAdapter
import com.mt.family.bean.FamilyRedBagStatus
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.tendcloud.dot.DotOnclickListener

class RedBagProvider(adapter: ChatMessageAdapter) : BaseChatProvider(adapter), IRedBagListener {

    private lateinit var mRootView: View
    private lateinit var mBgView: ImageView
    private lateinit var mContentView: TextView
    private lateinit var mStatusView: TextView

    override fun getContentResId(): Int {
        return LayoutRes.item_chat_red_bag_layout
    }

    override fun inflateContentView() {
        mRootView = findViewById(ViewIds.item_chat_red_bag_root)
        mBgView = findViewById(ViewIds.item_chat_red_bag_bg)
        mContentView = findViewById(ViewIds.item_chat_red_bag_content)
        mStatusView = findViewById(ViewIds.item_chat_red_bag_status)
    }

    /**
     * Every branch replaces the click listener because the row view is reused for other messages.
     * Each listener returns early when Throttle reports the click as throttled.
     */
    override fun bindContentView() {
        (mRootView.layoutParams as FrameLayout.LayoutParams).let {
            if (isReceivedMessage) {
                it.gravity = Gravity.START
            } else {
                it.gravity = Gravity.END
            }
            // Reassigning the params, rather than only mutating them, makes the view request a new
            // layout with the changed gravity.
            mRootView.layoutParams = it
        }
        mContentView.text = attachment.content
        //红包状态
        val redBagStatus = FamilyRedBagFlags.getFlag(message)
        // In the claimable state the bag is shown at full opacity with no label. When
        // getPanelState() returns -1, a click only shows a toast; otherwise it asks the server
        // whether the bag can still be taken.
        if (redBagStatus == FamilyRedBagStatus.Receive.status) {
            mBgView.alpha = 1f
            mStatusView.text = ""
            mStatusView.setGone()
            mRootView.setOnClickListener(DotOnclickListener.getDotOnclickListener {
                if (com.beltetix.quyouchat.util.Throttle.isThrottled()) {
                    return@getDotOnclickListener
                }
                if (adapter.hostAction.getPanelState() == -1) {
                    ChatUtils.showToast("需加入家族才能领取哦，快去申请加入吧~")
                } else {
                    checkRedBag(attachment.redbagId)
                }
            })
        } else if (redBagStatus == FamilyRedBagStatus.Received.status) {
            // In the Received state the bag is faded to 0.6 alpha, and a click calls
            // openRedBagDetail on the family API instead of opening a dialog.
            mBgView.alpha = 0.6f
            mStatusView.text = FamilyRedBagStatus.Received.des
            mStatusView.setVisible()
            mRootView.setOnClickListener(DotOnclickListener.getDotOnclickListener {
                if (com.beltetix.quyouchat.util.Throttle.isThrottled()) {
                    return@getDotOnclickListener
                }
                val roomApi = CoreServices.getCoreService().getFamilyApi()
                roomApi.openRedBagDetail(attachment.redbagId)
            })
        } else if (redBagStatus == FamilyRedBagStatus.HasBeenReceived.status) {
            // HasBeenReceived and Expired differ only in their label and in the mode number given
            // to RedBagDialog (1 here, 2 below). Neither passes a listener, so those dialogs get
            // null.
            mBgView.alpha = 0.6f
            mStatusView.text = FamilyRedBagStatus.HasBeenReceived.des
            mStatusView.setVisible()
            mRootView.setOnClickListener(DotOnclickListener.getDotOnclickListener {
                if (com.beltetix.quyouchat.util.Throttle.isThrottled()) {
                    return@getDotOnclickListener
                }
                RedBagDialog(
                    mContentView.context,
                    1,
                    attachment.redbagId,
                    UserInfoHelper.getUserAppface(message.fromAccount),
                    message.fromNick, attachment.content,null
                ).show()
            })
        } else if (redBagStatus == FamilyRedBagStatus.Expired.status) {
            mBgView.alpha = 0.6f
            mStatusView.text = FamilyRedBagStatus.Expired.des
            mStatusView.setVisible()
            mRootView.setOnClickListener(DotOnclickListener.getDotOnclickListener {
                if (com.beltetix.quyouchat.util.Throttle.isThrottled()) {
                    return@getDotOnclickListener
                }
                RedBagDialog(
                    mContentView.context,
                    2,
                    attachment.redbagId,
                    UserInfoHelper.getUserAppface(message.fromAccount),
                    message.fromNick, attachment.content
                , null).show()
            })
        }
    }

    /**
     * This casts on every access, so the provider must only be bound to messages whose attachment
     * is a RedBagPacket; otherwise a ClassCastException is thrown.
     */
    private val attachment: RedBagPacket
        get() = message.attachment as RedBagPacket

    /**
     * Each callback stores the new status on the message and rebinds this row, which sends
     * bindContentView down the matching branch. For example, a -88 check result marks the message
     * expired, and the row then shows the Expired label at 0.6 alpha.
     */
    override fun onRedBagExpired() {
        FamilyRedBagFlags.setExpired(message)
        adapter.notifyItemChanged(holder.adapterPosition)
    }

    override fun onRedBagHasBeenReceived() {
        FamilyRedBagFlags.setHasBeenReceived(message)
        adapter.notifyItemChanged(holder.adapterPosition)
    }

    override fun onRedBagReceived() {
        FamilyRedBagFlags.setReceived(message)
        adapter.notifyItemChanged(holder.adapterPosition)
    }

    private fun checkRedBag(redbagId: String) {
        val params = ChatUtils.getAuthParams()
        params.put("redbag_id", redbagId)
        // Captures the message being claimed, since this provider can be rebound to another
        // message before the response arrives.
        val requestMessage = message
        SignedApi.post(ServerUrls.getApiUrl("/group/redbag/redBagCheck"), params, object : JsonHttpResponseHandler(StringResponse::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                // Drops a response for a message that is no longer bound here, so a late reply
                // cannot change the flag or open a dialog on the wrong row.
                if (message !== requestMessage) {
                    return
                }
                val result = response.result
                // A -99 result only shows a toast and leaves the flag as it is. A -77 or -88
                // result updates the flag through the listener methods. A result of 1 opens the
                // dialog with this provider as its listener, which is the only place a listener is
                // passed. Any other value does nothing.
                when (result) {
                    -99 -> ChatUtils.showToast("你已经抢过了")
                    -77 -> onRedBagHasBeenReceived()
                    -88 -> onRedBagExpired()
                    1 -> RedBagDialog(
                        mContentView.context,
                        0,
                        redbagId, UserInfoHelper.getUserAppface(message.fromAccount),
                        message.fromNick, attachment.content,
                        this@RedBagProvider
                    ).show()
                }
            }

            // A failed request only shows a toast and leaves the flag unchanged, so the bag stays
            // claimable.
            override fun onFailure(e: Throwable?) {
                ChatUtils.showNetworkUnstableToast()
            }
        })
    }

}
