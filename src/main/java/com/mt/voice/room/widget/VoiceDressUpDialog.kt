/*
 * Shows the current voice room's backgrounds in a bottom-anchored, two-column grid dialog and lets
 * the user apply one. Construction styles the tabs, wires the grid and its click handling, then
 * fetches the list from the server into the adapter. Tapping a cell marks that item as in use in
 * the adapter's data and passes its image to the callback. The confirm button reads that mark back
 * and sends the item's id to the server, and the dialog closes only when that request succeeds.
 */
package com.mt.voice.room.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cts.ihttp.bean.live.voiceroom.DressUpBg
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util2.ChatUtils
import app.http.core.client.ApiClient
import app.api.RoomApi
import app.imageloader.ImageLoaderClient
import app.module.voiceroom.R
import app.voice.room.VoiceRoomManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VoiceDressUpDialog(context: Context, callback: (String) -> Unit) :
    BaseDialog(context, R.style.DialogStyleBottomTranslucent) {

    private val mOwnbgAdapter: DressUpBgAdapter by lazy { DressUpBgAdapter(mutableListOf()) }

    /**
     * Only swaps colour and text size between the two tab labels: the active one gets 14sp, the
     * other 12sp. The grid's adapter data is not changed, so both tabs show the same list.
     */
    private fun selectTab(isHas: Boolean){
        if (isHas)
        {
            findViewById<TextView>(R.id.dialog_voice_room_dressup_has).setTextColor(Color.parseColor("#fc5c9c"))
            findViewById<TextView>(R.id.dialog_voice_room_dressup_has).setTextSize(14f)
            findViewById<TextView>(R.id.dialog_voice_room_dressup_store).setTextSize(12f)
            findViewById<TextView>(R.id.dialog_voice_room_dressup_store).setTextColor(Color.parseColor("#99FFFFFF"))
        }else{
            findViewById<TextView>(R.id.dialog_voice_room_dressup_has).setTextColor(Color.parseColor("#99FFFFFF"))
            findViewById<TextView>(R.id.dialog_voice_room_dressup_has).setTextSize(12f)
            findViewById<TextView>(R.id.dialog_voice_room_dressup_store).setTextSize(14f)
            findViewById<TextView>(R.id.dialog_voice_room_dressup_store).setTextColor(Color.parseColor("#fc5c9c"))
        }
    }

    init {
        selectTab(true)
        findViewById<TextView>(R.id.dialog_voice_room_dressup_has).setOnClickListener {
            selectTab(true)
        }
        findViewById<TextView>(R.id.dialog_voice_room_dressup_store).setOnClickListener {
            selectTab(false)
        }

        findViewById<AppRecyclerView>(R.id.dialog_voice_room_dressup_recyclerview).layoutManager =
            GridLayoutManager(context, 2)
        findViewById<AppRecyclerView>(R.id.dialog_voice_room_dressup_recyclerview).addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the top inset is set, so each cell is pushed down 20dp, including the cells
                // in the first row. The side and bottom spacing come from the item layout.
                outRect.top = DimenUtils.dpToPx(20f)
            }
        })
        findViewById<AppRecyclerView>(R.id.dialog_voice_room_dressup_recyclerview).adapter = mOwnbgAdapter
        // The is_use flags in the adapter's data serve as the selection state. The confirm button
        // and convert both read them, so no separate selected index is kept.
        mOwnbgAdapter.setOnItemClickListener { adapter, view, position ->

            // only the tapped background stays marked as in use
            adapter.data.forEach {
                (it as DressUpBg).is_use = 0
            }
            (adapter.getItem(position) as DressUpBg).run {
                // The callback receives the image as soon as the cell is tapped, before anything
                // is sent to the server. If the user closes the dialog without confirming, nothing
                // is applied on the server.
                callback(img)
                is_use = 1
                // A full refresh is needed because the previously marked cell can be at any
                // position and must lose its highlight.
                adapter.notifyDataSetChanged()
            }

        }
        findViewById<MediumTextView>(R.id.dialog_voice_room_dressup_ok).setOnClickListener {
            // The server's own is_use values are kept until a tap clears them. Because find
            // returns the first item with is_use == 1, pressing OK without tapping resends the
            // first background the server reported as in use. If no item is marked, only the toast
            // is shown.
            mOwnbgAdapter.data.find {
                it.is_use == 1
            }?.run {
                userDressUps(id)
            } ?: ChatUtils.showToast("选择不能为空")
        }
        getDressUps()
    }


    private fun getDressUps() {
        GlobalScope.launch(Dispatchers.IO) {
            val params = ApiClient.getInstance().redBagParams
            // The room id is turned into a string by appending an empty string.
            params["roomid"] = VoiceRoomManager.getInstance().roomId + ""

            executeWithBuvIdTest(params, { client, map ->
                client.create(RoomApi::class.java).getTalkRoomBgs(map)
            }, {
                // setNewData replaces the whole list, so any earlier local selection is discarded.
                mOwnbgAdapter.setNewData(it.data)
            }, {
                ChatUtils.showToast(it.mes)
            })
        }
    }

    private fun userDressUps(bgId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val params = ApiClient.getInstance().redBagParams
            params["bg_id"] = bgId
            params["roomid"] = VoiceRoomManager.getInstance().roomId + ""

            executeWithBuvIdTest(params, { client, map ->
                client.create(RoomApi::class.java).useTalkRoomBg(map)
            }, {
                ChatUtils.showToast("更新成功")
                // The dialog is dismissed only on success. On failure it stays open with the
                // selection intact, so the user can press OK again.
                dismiss()
            }, {
                ChatUtils.showToast(it.mes)
            })
        }
    }

    class DressUpBgAdapter(list: MutableList<DressUpBg>) :
        BaseQuickAdapter<DressUpBg, BaseViewHolder>(R.layout.item_dressup_bg_layout, list) {
        override fun convert(helper: BaseViewHolder, item: DressUpBg) {
            ImageLoaderClient().loadUrlWithSize(
                helper.getView(R.id.item_dressup_bg_icon),
                item.img,
                DimenUtils.dpToPx(8f)
            )

            if (item.is_use == 1) {
                helper.setImageResource(R.id.item_dressup_bg_select, R.drawable.shape_rect_corners_8_storke_2_main)
            } else {
                // Passing resource 0 clears the selection overlay. This is required because
                // recycled views would otherwise keep the highlight from a previously bound item.
                helper.setImageResource(R.id.item_dressup_bg_select, 0)
            }
        }
    }

    override fun getAnimationStyle(): Int {
        return R.style.AnimBottom
    }

    override fun getDialogHeight(): Int {
        return DimenUtils.dpToPx(412f)
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_voice_room_dressup
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
