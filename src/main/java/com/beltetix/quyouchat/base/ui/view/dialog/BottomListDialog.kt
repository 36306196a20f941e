/*
 * Shows a full-width bottom sheet of BottomListBean rows and reports the chosen action to an Int
 * callback. The adapter starts empty. Items given to the constructor, and any later setData call,
 * replace its rows. A row tap closes the dialog, then passes the bean's clickPosition, or the row
 * index when clickPosition is the -10000 default.
 */
package com.beltetix.quyouchat.base.ui.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.StyleRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.dialog3.BaseDialog

open class BottomListDialog constructor(
    private val mActivity: Context,
    private val items: MutableList<BottomListBean>? = null,
    callback: ((Int) -> Unit)? = null
) : BaseDialog(mActivity) {

    /**
     * The callback is kept in a property and read at tap time, so a callback set later through
     * setOnItemClickCallback is the one that runs. With no callback set, a tap only dismisses the
     * dialog.
     */
    var callback: ((Int) -> Unit)? = callback
        private set

    val adapter = BottomListAdapter(mutableListOf())

    /**
     * 设置数据
     */
    fun setData(list: MutableList<BottomListBean>) {
        adapter.setNewData(list)
    }

    fun setOnItemClickCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }

    override fun getAnimationStyle(): Int {
        return StyleRes.AnimBottom
    }

    override fun getLayoutRes(): Int {
        return LayoutRes.dialog_bottom_list_layout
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
        adapter.setOnItemClickListener { adapter1, _, position ->
            dismiss()
            val bean = adapter1.getItem(position) as BottomListBean
            // The value -10000 must match the BottomListBean default. Example: a bean at row 0
            // with clickPosition 3 yields callback(3). A default bean at row 2 yields callback(2).
            if (bean.clickPosition != -10000) {
                this.callback?.invoke(bean.clickPosition)
            } else {
                this.callback?.invoke(position)
            }
        }

        findViewById<AppRecyclerView>(ViewIds.dialog_bottom_list_recyclerview).layoutManager =
            LinearLayoutManager(mActivity)

        findViewById<AppRecyclerView>(ViewIds.dialog_bottom_list_recyclerview).adapter =
            adapter
        items?.let {
            adapter.setNewData(it)
        }

        //底部取消按钮的点击事件
        findViewById<TextView>(ViewIds.dialog_bottom_list_cancel).setOnClickListener { this.dismiss() }
    }
}
