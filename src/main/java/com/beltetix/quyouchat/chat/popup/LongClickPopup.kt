/*
 * Shows a full-screen long-press menu for a recent chat with pin, delete and cancel items, and
 * forwards pin and delete to an optional LongClickListener. Callers set listener and call
 * setTopState before showing, so that the pin label matches the chat's current state.
 */
package com.beltetix.quyouchat.chat.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds

/**
 * 长按 Popupwindow
 */
class LongClickPopup constructor(context: Context) : PopupWindow() {

    /**
     * May stay null; the pin and delete items then only dismiss the popup.
     */
    var listener: LongClickListener? = null

    init {
        contentView =
            LayoutInflater.from(context).inflate(LayoutRes.popupwindow_recent_contacts_long_click, null)
        // Zero turns off the show and hide animation.
        animationStyle = 0
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(-0x50000000))
        contentView.findViewById<View>(ViewIds.popu_long_click_item_up)
            .setOnClickListener { v: View? ->
                listener?.onUp()
                dismiss()
            }
        contentView.findViewById<View>(ViewIds.popu_long_click_item_delete)
            .setOnClickListener { v: View? ->
                listener?.onDelete()
                dismiss()
            }
        contentView.findViewById<View>(ViewIds.popu_long_click_item_cancel)
            .setOnClickListener { v: View? ->
                dismiss()
            }
    }

    /**
     * Swaps the label of the pin item: the unpin text when isTop is true, the pin text otherwise.
     * It changes only the text; the item still fires onUp either way.
     */
    fun setTopState(isTop: Boolean) {
        if (isTop) {
            contentView.findViewById<TextView>(ViewIds.popu_long_click_item_up_text).setText(
                "取消置顶"
            )
        } else {
            contentView.findViewById<TextView>(ViewIds.popu_long_click_item_up_text).setText(
                "置顶"
            )
        }
    }
}
