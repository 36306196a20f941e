/*
 * Shows a bottom popup with a five-column grid of stickers, or of masks when maskMode is set,
 * loaded asynchronously from BeautyInfoDepository with a blank "no sticker" entry placed at
 * position 0. When the data arrives, the item whose cache path matches the config's stickerPath2
 * is preselected. A tap first records the selected position, then clears the sticker, forwards it,
 * or starts a download, depending on the bean's state. A finished download forwards the sticker
 * only if its cell is still the selected one. All selection events pass through a
 * StickerSelectDelegate that wraps the caller's listener.
 */
package com.beltetix.quyouchat.beauty.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.StyleRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.beauty.adapter.StickerAdapter
import com.beltetix.quyouchat.beauty.bean.BeautyInfoDepository
import com.beltetix.quyouchat.beauty.bean.StickBean
import com.beltetix.quyouchat.beauty.bean.StickerState
import com.beltetix.quyouchat.beauty2.BeautyConfig
import com.beltetix.quyouchat.beauty2.Callback
import com.beltetix.quyouchat.beauty2.StickerSelectDelegate
import com.beltetix.quyouchat.beauty2.StickerSelectListener
import com.beltetix.quyouchat.util2.ToastUtil as ToastUtils
import com.beltetix.quyouchat.analytics.AnalyticsReporter
import com.beltetix.quyouchat.analytics.params.EventParams
import com.beltetix.quyouchat.sense.SenseManager
import com.beltetix.quyouchat.util.DimenUtils

/**
 * 贴纸选择弹窗
 */
class StickerPopupWindow(
    context: Context,
    OnStickersSelect: StickerSelectListener,
    iBeautyInfoService: BeautyConfig,
    private val maskMode: Boolean
) :
    PopupWindow(context) {
    /**
     * Replaced in init by a delegate that wraps the listener passed in; the private setter keeps
     * outside code from swapping it.
     */
    var listener: StickerSelectListener = OnStickersSelect
        private set

    private val beautyInfoService: BeautyConfig = iBeautyInfoService

    private val recyclerView: RecyclerView


    private val adapter: StickerAdapter

    init {
        contentView = LayoutInflater.from(context)
            .inflate(LayoutRes.popupwindow_sticker_layout, null)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Wrapped before the click handler is registered, so every selected and cleared callback
        // goes through the delegate.
        listener = StickerSelectDelegate(listener)
        animationStyle = StyleRes.FlowerAnimBottom
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Fixed popup height of 218dp, converted to pixels.
        height = DimenUtils.dpToPx(218f)
        isOutsideTouchable = true
        recyclerView =
            contentView.findViewById<AppRecyclerView>(ViewIds.pw_sticker_recyclerview)
        adapter = StickerAdapter(ArrayList())
        if (maskMode) {
            BeautyInfoDepository.Instance
                .getMaskItems(object : Callback<List<StickBean>> {
                    override fun onResult(result: List<StickBean>) {
                        // The blank entry is inserted ahead of the results, so every result sits
                        // one position later in the grid: result[0] ends up at position 1.
                        adapter.addData(0, StickBean())
                        adapter.addData(result)
                        // Runs after addData so that the entry matching the cached path is already
                        // in the adapter when it is selected.
                        infoService.stickerPath2.let {
                            adapter.selectByCachePath(it)
                        }
                    }
                })
        } else {
            BeautyInfoDepository.Instance
                .getStickerItems(object : Callback<List<StickBean>> {
                    override fun onResult(result: List<StickBean>) {
                        // Same layout as the mask branch: a blank entry at position 0, then the
                        // loaded stickers.
                        adapter.addData(0, StickBean())
                        adapter.addData(result)
                        infoService.stickerPath2.let {
                            adapter.selectByCachePath(it)
                        }
                    }
                })
        }
        recyclerView.setAdapter(adapter)
        // The lambda parameter named adapter shadows the field, which is why the field is reached
        // through this@StickerPopupWindow. The selected position is stored before anything else so
        // that the download callback can compare against it later.
        adapter.setOnItemClickListener { adapter, view, position ->
            this@StickerPopupWindow.adapter.setSelectedPosition(position)
            // position 0 is the empty "no sticker" entry
            if (position == 0) {
                reportClick(-1,"")
                listener.onStickerCleared()
                return@setOnItemClickListener
            }
            val bean: StickBean = adapter.getItem(position) as StickBean
            when (bean.state) {
                // An item that is already downloading only shows a toast; no second download
                // starts.
                StickerState.LOADING_STATE -> ToastUtils.showToast("")
                StickerState.DONE_STATE -> {
                    listener.onStickerSelected(bean.cachePath!!)
                    reportClick(bean.id,bean.name.orEmpty())
                }
                StickerState.NORMAL_STATE -> {
                    // Marked LOADING before the download starts, so further taps during the
                    // download fall into the toast branch.
                    bean.state = StickerState.LOADING_STATE
                    SenseManager.instance.downloadSticker(bean) {
                        bean.state = StickerState.DONE_STATE
                        adapter.notifyItemChanged(position)
                        // Applies the sticker only if no other cell was chosen meanwhile. For
                        // example, tap position 3, then position 5 before 3 finishes: 3's cell is
                        // redrawn but is not selected.
                        if (this@StickerPopupWindow.adapter.getSelectedPosition() == position) listener.onStickerSelected(bean.cachePath!!)
                    }
                }
            }
        }
        recyclerView.layoutManager =  GridLayoutManager(context, 5)
        recyclerView.addItemDecoration(
            StickerItemDecoration()
        )
    }

    /**
     * Sends an event only in mask mode; a clear is reported with id -1 and an empty name.
     */
    private fun reportClick(id:Int?,name:String){
        if (maskMode){
            AnalyticsReporter.sendEvent("\u9762\u5177\u8be6\u60c5\u6309\u94ae\u70b9\u51fb",
                EventParams.sourceTargetNickname(
                    "",id?.toString(),name))
        }
    }

    /**
     * Read-only access to the config, used by the load callbacks to read the cached sticker path.
     */
    val infoService: BeautyConfig get() = beautyInfoService

    /**
     * Gives every cell 12dp of left and right spacing and 16dp of top spacing, with no bottom
     * spacing.
     */
    private class StickerItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.left = DimenUtils.dpToPx(12f)
            outRect.top = DimenUtils.dpToPx(16f)
            outRect.right = DimenUtils.dpToPx(12f)
        }
    }
}
