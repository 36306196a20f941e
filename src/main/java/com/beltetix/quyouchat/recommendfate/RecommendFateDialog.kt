/*
 * Shows a centred dialog, not closed by touching outside, with a two-column grid of recommended
 * users fetched from the server, lets the user toggle any of them, and sends one greeting request
 * for all selected ids. init wires the views, starts the list request and sets the send button's
 * state. Every change to data or selection goes back through updateSayHiButton, which enables the
 * button only when the adapter reports at least one selection. A successful send closes the
 * dialog; a failed list load only shows a toast.
 */
package com.beltetix.quyouchat.recommendfate

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.tools.DoubleUtils
import com.beltetix.quyouchat.DrawableResources
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.StyleRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.analytics2.ExitEvents
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.base.ui.view.scrollview.NoScrollRecyclerView
import com.beltetix.quyouchat.bean.Strike
import com.beltetix.quyouchat.bean.StrikeHttpResponse
import com.beltetix.quyouchat.fate.adapter.FateAdapter
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.scwang.smartrefresh.layout.util.DensityUtil

/**
 * 弹框推荐搭讪对象，可多选后发送搭讪
 */
class RecommendFateDialog(context: Context):Dialog(context, StyleRes.msDialogTheme) {

    /**
     * Starts empty; filled only by a successful list response, which replaces its data.
     */
    private val adapter = FateAdapter(mutableListOf())

    init {
        window?.setContentView(LayoutRes.dialog_recommend_fate)
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.CENTER)
        window?.attributes = layoutParams
        setCanceledOnTouchOutside(false)

        // 关闭
        findViewById<ImageView>(ViewIds.activity_recommend_fate_close).setOnClickListener {
            dismiss()
        }

        // 设置列表
        findViewById<NoScrollRecyclerView>(ViewIds.activity_recommend_fate_recyclerview).layoutManager = GridLayoutManager(context, 2)
        findViewById<NoScrollRecyclerView>(ViewIds.activity_recommend_fate_recyclerview).addItemDecoration(SpaceDecoration())
        // Each tap flips that item's selection, redraws just its row and re-evaluates the send
        // button.
        adapter.setOnItemClickListener{ _, _, position ->
            val item = adapter.getItem(position)
            (item as Strike).isSelect = !item.isSelect
            adapter.notifyItemChanged(position)
            updateSayHiButton()
        }
        findViewById<NoScrollRecyclerView>(ViewIds.activity_recommend_fate_recyclerview).adapter = adapter
        // 寒暄
        findViewById<MediumTextView>(ViewIds.activity_recommend_fate_say_hi).setOnClickListener {
            sendStrikeUp()
        }

        loadStrikeList()
        // Runs before the response arrives, with the adapter still empty, so the button starts
        // disabled.
        updateSayHiButton()
    }

    private fun loadStrikeList() {
        val authParams: HashMap<String, String> = ChatUtils.getAuthParams()
        SignedApi.post(
            ServerUrls.getApiUrl("/social/strikeUp/strikeUpList"), authParams, object : JsonHttpResponseHandler(
                StrikeHttpResponse::class.java) {
                override fun onFailure(throwable: Throwable) {
                    super.onFailure(throwable)
                    ChatUtils.showToast("网络不稳定")
                }

                override fun onSuccess(response: HttpBaseResponse) {
                    // Any result other than 1 leaves the list unchanged without a message.
                    if (response.result == 1) {
                        val data = (response as StrikeHttpResponse).data
                        data?.let { adapter.setNewData(it) }
                        updateSayHiButton()
                    }
                }
            })

    }
    // 发送
    private fun sendStrikeUp() {
        // Taps in quick succession are dropped before any event is reported or request sent.
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        ExitEvents.reportTodayReunionClick()
        val authParams: HashMap<String, String> = ChatUtils.getAuthParams()
        val selectedUids = adapter.selectedUids
        val sb = StringBuilder()
        // Joins ids with commas and no trailing one, e.g. [12, 34, 56] gives "12,34,56".
        for (i in selectedUids.indices) {
            sb.append(selectedUids[i])
            if (i != selectedUids.size - 1) {
                sb.append(",")
            }
        }
        authParams["tuids"] = sb.toString()
        SignedApi.post(ServerUrls.getApiUrl("/social/strikeUp/gotoStrikeUp"),authParams,
            object : JsonHttpResponseHandler(
                HttpBaseResponse::class.java
            ) {
                override fun onSuccess(response: HttpBaseResponse) {
                    // On success the dialog closes; otherwise the server's msg is shown and the
                    // dialog stays open with the selection kept.
                    if (response.result == 1) {
                        ChatUtils.showToast("搭讪已发送,请等待对方回应")
                        dismiss()
                    } else {
                        ChatUtils.showToast(response.msg)
                    }
                }
            })
    }

    private fun updateSayHiButton() {
        // Besides the grey or main background, isClickable is switched so touches with nothing
        // selected are not handled as clicks.
        if (adapter.selectedCount == 0) {
            findViewById<MediumTextView>(ViewIds.activity_recommend_fate_say_hi).isClickable = false
            findViewById<MediumTextView>(ViewIds.activity_recommend_fate_say_hi).setBackgroundResource(DrawableResources.shape_rect_corners_50_d8d8d8)
        } else {
            findViewById<MediumTextView>(ViewIds.activity_recommend_fate_say_hi).isClickable = true
            findViewById<MediumTextView>(ViewIds.activity_recommend_fate_say_hi).setBackgroundResource(DrawableResources.shape_rect_corners_50_main)
        }
    }

    class SpaceDecoration: RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // 获取当前item在列表中的位置
            val position = parent.getChildLayoutPosition(view)

            // 设置每列之间的间隔
            if (position % 2 == 0) {
                outRect.right = DensityUtil.dp2px(7F) // 设置左侧列的间隔
            } else {
                outRect.left = DensityUtil.dp2px(7F) // 设置右侧列的间隔
            }

            // 设置每个item底部的间隔
            outRect.bottom = DensityUtil.dp2px(15F) // 设置每个item底部的间隔
        }

    }
}
