/*
 * Shows a full-width sheet anchored to the bottom of the screen, listing plain strings above a
 * cancel view. The init block sets the cancel view to dismiss the dialog. It gives the list a
 * vertical LinearLayoutManager and a BottomDialogAdapter over the given strings. Each row tap goes
 * to the caller's listener before the dialog closes.
 */
package com.beltetix.quyouchat.base.ui.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.StyleRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.dialog3.BaseDialog

class BottomDialog(
    context: Context,
    private val list: List<String>,
    val listener: BaseQuickAdapter.OnItemClickListener
) : BaseDialog(context) {
    override fun getAnimationStyle(): Int {
        return StyleRes.DialogStyleBottom
    }

    override fun getLayoutRes(): Int {
        return LayoutRes.dialog_bottom_layout
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    init {
        findViewById<TextView>(ViewIds.dialog_bottom_cancel).setOnClickListener { dismiss() }
        findViewById<AppRecyclerView>(ViewIds.dialog_bottom_recyclerview).setLayoutManager(
            LinearLayoutManager(context)
        )
        findViewById<AppRecyclerView>(ViewIds.dialog_bottom_recyclerview).setAdapter(
            BottomDialogAdapter(list).apply {
                // The caller's listener runs first, with the adapter, the row view and the
                // position. The dialog is dismissed only after the listener returns, so a listener
                // that throws leaves the dialog open.
                setOnItemClickListener { adapter, view, position ->
                    listener.onItemClick(adapter, view, position)
                    dismiss()
                }
            }
        )
    }
}
