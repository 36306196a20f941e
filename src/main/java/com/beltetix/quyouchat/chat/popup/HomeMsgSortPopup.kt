/*
 * Shows a full-screen popup of sort options for the message list and reports the chosen option to
 * a SortEventListener. The showLevel flag decides whether the level option is offered and which
 * background the menu uses. Each option click calls the listener first and then dismisses the
 * popup.
 */
package com.beltetix.quyouchat.chat.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.beltetix.quyouchat.DrawableResources
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds

class HomeMsgSortPopup(context: Context, showLevel: Boolean, val onSortEventListener: SortEventListener) : PopupWindow() {

    init {
        val inflater = LayoutInflater.from(context)

        val contentView = inflater.inflate(LayoutRes.popupwindow_home_msg_sort, null)
        animationStyle = 0
        setContentView(contentView)
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        // With clipping off, the full-screen window can extend past the normal screen bounds.
        isClippingEnabled = false
        // Children with their own listeners consume their clicks, so only taps elsewhere reach
        // this dismiss.
        contentView.setOnClickListener { dismiss() }
        // When showLevel is false, the level row is GONE and the smaller background is used; its
        // click listener is still attached below, but it cannot be tapped while hidden.
        if (showLevel) {
            contentView.findViewById<View>(ViewIds.popupwindow_home_msg_sort_layout)
                .setBackgroundResource(DrawableResources.icon_home_msg_bg)
            contentView.findViewById<View>(ViewIds.popupwindow_home_msg_sort_level).visibility =
                View.VISIBLE
        } else {
            contentView.findViewById<View>(ViewIds.popupwindow_home_msg_sort_layout)
                .setBackgroundResource(DrawableResources.icon_home_msg_bg_small)
            contentView.findViewById<View>(ViewIds.popupwindow_home_msg_sort_level).visibility = View.GONE
        }
        contentView.findViewById<View>(ViewIds.popupwindow_home_msg_sort_time)
            .setOnClickListener { v: View? ->
                onSortEventListener.onSortByTime()
                dismiss()
            }
        contentView.findViewById<View>(ViewIds.popupwindow_home_msg_sort_level)
            .setOnClickListener { v: View? ->
                onSortEventListener.onSortByLevel()
                dismiss()
            }
        contentView.findViewById<View>(ViewIds.popupwindow_home_msg_sort_online)
            .setOnClickListener { v: View? ->
                onSortEventListener.onSortByOnline()
                dismiss()
            }
    }
}
