/*
 * Shows a chat message that carries a BqmmAttachment, either as sticker codes in a sticker view or
 * as an image scaled to a fixed width. The base provider supplies the layout through
 * getContentResId and looks up the three views in inflateContentView. It then calls
 * bindContentView for each message, which reads the attachment, aligns the views by message
 * direction and fills the content. The views are dereferenced with !! during binding, so
 * inflateContentView must run first. Content type 1 goes to the sticker view, and every other type
 * goes to the image view.
 */
package com.mt.family.adapter.provider

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ids.LayoutRes
import app.ids.ViewIds
import com.valnezo.sdk.widget.DTImageView
import com.valnezo.store.ValnezoStore
import com.valnezo.store.widget.DTStoreMessageView
import com.beltetix.quyouchat.attachment.BqmmAttachment
import com.beltetix.quyouchat.util.DimenUtils
import com.mt.family.adapter.ChatMessageAdapter
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import org.json.JSONArray
import org.json.JSONException

class BQMMValneZoProvider(adapter: ChatMessageAdapter) : BaseChatProvider(adapter) {
    protected var parentLayout: LinearLayout? = null
    private var stickerView: DTStoreMessageView? = null
    private var gifView: DTImageView? = null
    private var attachment: BqmmAttachment? = null

    override fun getContentResId(): Int {
        return LayoutRes.item_family_chat_bqmm_layout
    }

    override fun inflateContentView() {
        parentLayout = findViewById(ViewIds.message_item_bqmm_parent)
        stickerView = findViewById(ViewIds.message_item_bqmm_sticker)
        // Stickers get the same 120dp size that the image branch uses for its width.
        stickerView?.setStickerSize(DimenUtils.dpToPx(120f))
        gifView = findViewById(ViewIds.message_item_bqmm_gif)
    }

    override fun bindContentView() {
        attachment = message.attachment as BqmmAttachment
        layoutDirection()
        fillInfo()
    }


    private fun fillInfo() {
        if (attachment == null) {
            return
        }
        val mEmojiContent = attachment!!.bqmmContent
        if (mEmojiContent.type == 1) {
            stickerView!!.visibility = View.VISIBLE
            gifView!!.visibility = View.GONE
            try {
                // If contentArray does not parse as a JSON array, the catch below passes the raw
                // string to the sticker view unchanged.
                stickerView!!.showSticker(getMsgCodeString(JSONArray(mEmojiContent.contentArray)))
            } catch (e: JSONException) {
                e.printStackTrace()
                stickerView!!.showSticker(mEmojiContent.contentArray)
            }
        } else {
            stickerView!!.visibility = View.GONE
            gifView!!.visibility = View.VISIBLE
            // Fixed 120dp width, height scaled to keep the image's aspect ratio
            val mWidth = ScreenUtil.dip2px(120f)
            // For a 200x100 source and a 360px width, the height is 100 * 360 / 200 = 180.
            val mHeight = mEmojiContent.height.toFloat() * mWidth / mEmojiContent.width
            ValnezoStore.loadImageInto(gifView, mEmojiContent.contentArray, mEmojiContent.imageId, mWidth,
                    Math.round(mHeight))
        }
    }

    /**
     * Joins the first element of each inner array, so [["a","1"],["b","0"]] becomes "ab". Empty
     * inner arrays are skipped. Null input returns "". A JSONException stops the loop, and the
     * text gathered so far is kept.
     */
    private fun getMsgCodeString(codeData: JSONArray?): String? {
        var mString: String? = ""
        if (codeData != null) {
            val stringBuffer = StringBuffer()
            try {
                val size = codeData.length()
                var i = 0
                if (size > 0) {
                    do {
                        val indexArray = codeData.getJSONArray(i++)
                        if (indexArray.length() > 0) {
                            if (indexArray[1] == "1" || indexArray[1] == "2") {
                                stringBuffer.append("" + indexArray[0])
                            } else {
                                stringBuffer.append(indexArray[0].toString())
                            }
                        }
                    } while (i < size)
                }
            } catch (e: JSONException) {
            }
            mString = stringBuffer.toString()
        }
        return mString
    }

    private fun layoutDirection() {
        if (attachment == null) {
            return
        }
        // Received messages align to the start and sent messages to the end. The casts require
        // LinearLayout parents for both views and a FrameLayout parent for parentLayout.
        if (isReceivedMessage) {
            (stickerView!!.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.START
            (gifView!!.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.START
            (parentLayout!!.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.START
        } else {
            (stickerView!!.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.END
            (gifView!!.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.END
            (parentLayout!!.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.END
        }
    }
}
