/*
 * Renders a gift chat message: it reads the gift attachment, shows the target user's avatar and
 * shortened nickname, the gift picture and a name-and-count line, then mirrors the layout for
 * received or sent messages. inflateContentView fills the lateinit view fields, so it has to run
 * before bindContentView; reading them earlier throws. Taps on a received message's avatar or item
 * hand data to the adapter's host action.
 */
package com.mt.family.adapter.provider

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.attachment.TargetUserPacket as FamilyGiftAttachment
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.family.R
import com.mt.family.adapter.ChatMessageAdapter
import com.tendcloud.dot.DotOnclickListener

class GiftChatProvider(adapter: ChatMessageAdapter) : BaseChatProvider(adapter) {

    private lateinit var mRootView: View
    private lateinit var mAppfaceView: ImageView
    private lateinit var mGiftView: ImageView
    private lateinit var mSendText: View
    private lateinit var mNickNameView: TextView
    private lateinit var mGiftDesView: TextView

    override fun bindContentView() {
        val attachment = message.attachment as FamilyGiftAttachment
        GlideImageLoader.loadImageWithoutPlaceholder(mAppfaceView, attachment.targetAppface)
        val nickName = attachment.targetNickname
        // Nicknames over five characters are cut to five plus an ellipsis, e.g. "abcdefg" becomes
        // "abcde..."; five or fewer are shown whole.
        if (nickName.length > 5) {
            mNickNameView.text = nickName.subSequence(0, 5).toString() + "..."
        } else {
            mNickNameView.text = nickName
        }
        GlideImageLoader.loadImageWithoutPlaceholder(mGiftView, attachment.getPic())
        // Name and count are joined with a literal x, so gift "Rose" with count 3 shows "Rosex3".
        mGiftDesView.text = attachment.getGiftName() + "x" + attachment.getGiftNum()
        mRootView!!.setBackgroundResource(if (isReceivedMessage) R.drawable.shape_message_chat_left_bg else R.drawable.shape_message_chat_right_bg)
        val appLayoutParams = mAppfaceView!!.layoutParams as ConstraintLayout.LayoutParams
        // -1 is ConstraintLayout's UNSET and 0 its parent id. Each branch sets both horizontal
        // constraints because recycled rows keep their old params, and a stale side would leave
        // the avatar constrained to both edges. Received rows put the avatar at the parent's right
        // with an 8dp end margin, sent rows at the left with an 8dp start margin.
        if (isReceivedMessage) {
            appLayoutParams.leftToLeft = -1
            appLayoutParams.rightToRight = 0
            appLayoutParams.setMarginStart(DimenUtils.dpToPx(0f))
            appLayoutParams.setMarginEnd(DimenUtils.dpToPx(8f))
        } else {
            appLayoutParams.leftToLeft = 0
            appLayoutParams.rightToRight = -1
            appLayoutParams.setMarginStart(DimenUtils.dpToPx(8f))
            appLayoutParams.setMarginEnd(DimenUtils.dpToPx(0f))
        }
        mAppfaceView!!.layoutParams = appLayoutParams
        val giftRp = mGiftView!!.layoutParams as ConstraintLayout.LayoutParams
        // The gift picture takes the side opposite the avatar, again clearing the other
        // constraint.
        if (isReceivedMessage) {
            giftRp.leftToLeft = 0
            giftRp.rightToRight = -1
        } else {
            giftRp.leftToLeft = -1
            giftRp.rightToRight = 0
        }
        mGiftView!!.layoutParams = giftRp
        val sendTextRp = mSendText!!.layoutParams as ConstraintLayout.LayoutParams
        // The send text follows whichever view sits on the left: the gift for received rows, the
        // avatar for sent rows.
        if (isReceivedMessage) {
            sendTextRp.leftToRight = R.id.family_gift_gift
        } else {
            sendTextRp.leftToRight = R.id.family_gift_appface
        }
        mSendText!!.layoutParams = sendTextRp
    }

    override fun inflateContentView() {
        mRootView = findViewById(R.id.family_gift_root_layout)
        mAppfaceView = findViewById<View>(R.id.family_gift_appface) as ImageView
        mSendText = findViewById(R.id.family_gift_send_text)
        mGiftView = findViewById<View>(R.id.family_gift_gift) as ImageView
        mNickNameView = findViewById<View>(R.id.family_gift_nickname) as TextView
        mGiftDesView = findViewById<View>(R.id.family_gift_des) as TextView
        // Only received messages react, writing the target uid into the input text.
        mAppfaceView!!.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            if (isReceivedMessage) {
                val attachment = message.attachment as FamilyGiftAttachment
                msgAdapter.hostAction.setInputText(attachment.targetUid.toString())
            }
        })
    }

    /**
     * The red packet is sent only for received messages whose target uid passes
     * AppConfig.isGenderString; its label joins gift name and count with an asterisk, e.g.
     * "Rose*3".
     */
    override fun onItemClick() {
        super.onItemClick()
        if (isReceivedMessage) {
            val attachment = message.attachment as FamilyGiftAttachment
            if (AppConfig.getInstance().isGenderString(attachment.targetUid)) {
                msgAdapter.hostAction
                    .sendRedPacket(message.fromAccount, attachment.getPic(), attachment.getGiftName() + "*" + attachment.getGiftNum(), attachment.coinExplain)
            }
        }
    }

    override fun getContentResId(): Int =
            R.layout.family_item_family_gift_layout
    override val paddingLeft: Int
        get() = 0
    override val paddingRight: Int
        get() = 0
}
