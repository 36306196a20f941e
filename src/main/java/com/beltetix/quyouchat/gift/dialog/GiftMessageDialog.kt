/*
 * Shows a centered gift message dialog with a gift image, a description and an optional HTML value
 * line. The constructor sets up the window and wires the close and dialog_gift_msg_re buttons. It
 * fills the views through showGift, which can be called again later to refill them. The re button
 * passes its click to the caller's listener and then closes the dialog.
 */
package com.beltetix.quyouchat.gift.dialog

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.StyleRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.util2.GlideImageLoader

class GiftMessageDialog(
    context: Context,
    private var imageUrl: String,
    giftInfo: String,
    giftValue: String?,
    val onClickListener: View.OnClickListener
) : Dialog(context, StyleRes.msDialogTheme) {
    init {
        window?.setContentView(LayoutRes.dialog_gift_msg)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT // width=-2
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT // height=-2
        window?.setGravity(Gravity.CENTER)
        // The attributes are assigned back so the width and height changes take effect on the
        // window.
        window?.attributes = params
        window?.setWindowAnimations(StyleRes.ScaleDialogTheme)
        findViewById<ImageView>(ViewIds.dialog_gift_msg_close).setOnClickListener { view ->
            onCloseClicked(
                view
            )
        }
        showGift(imageUrl, giftInfo, giftValue)
        findViewById<TextView>(ViewIds.dialog_gift_msg_re).setOnClickListener { view ->
            onReClicked(
                view
            )
        }
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    private fun onReClicked(view: View?) {
        // The listener runs before dismiss, so during the call the dialog is still showing.
        onClickListener.onClick(view)
        dismiss()
    }

    fun showGift(imageUrl: String, giftInfo: String, giftValue: String?) {
        GlideImageLoader.loadImageWithoutPlaceholder(
            findViewById<View?>(ViewIds.dialog_gift_msg_gift) as ImageView,
            imageUrl
        )
        (findViewById<View?>(ViewIds.dialog_gift_msg_giftinfo) as TextView)
            .setText(giftInfo)
        // A null or empty giftValue clears the text and sets the line to INVISIBLE, which hides it
        // but keeps its space in the layout. Otherwise the value is parsed as HTML and shown.
        if (!TextUtils.isEmpty(giftValue)) {
            (findViewById<View?>(ViewIds.dialog_gift_msg_giftvalue) as TextView)
                .setText(Html.fromHtml(giftValue))
            (findViewById<View?>(ViewIds.dialog_gift_msg_giftvalue) as TextView)
                .setVisibility(View.VISIBLE)
        } else {
            (findViewById<View?>(ViewIds.dialog_gift_msg_giftvalue) as TextView)
                .setText("")
            (findViewById<View?>(ViewIds.dialog_gift_msg_giftvalue) as TextView)
                .setVisibility(View.INVISIBLE)
        }
    }
}
