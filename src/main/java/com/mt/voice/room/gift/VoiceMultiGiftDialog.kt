/*
 * Extends the gift dialog with a horizontal strip of voice-room seats, so the sender can pick gift
 * recipients one by one or all at once. initListeners inflates the strip and sets up the adapter,
 * and setSeats loads the seats and preselects a host. Seat and "all" clicks flip
 * SeatInfo.isSelect, copy the uids into selectedUids, then call updateAllVoiceState to recompute
 * the all flag and restyle the button. refreshSelection reapplies the remembered uids to a new
 * list, and buildSelectedUidString reads the selection back out. initListeners must run first,
 * since touching the lateinit views or adapter earlier throws.
 */
package com.mt.voice.room.gift

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cts.ihttp.bean.live.voiceroom.SeatInfo
import com.beltetix.quyouchat.analytics2.PageEvents
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.util.DimenUtils
import com.tendcloud.dot.DotOnclickListener
import app.ui.ids.DrawableIds
import app.ui.ids.LayoutIds
import app.ui.ids.ViewIds

class VoiceMultiGiftDialog(context: Context, onGiftItemClickListener: GiftClickListener) : GiftDialog(context, onGiftItemClickListener) {
    private lateinit var usersRecyclerView: RecyclerView

    private lateinit var allVoiceTextView: TextView
    private lateinit var seatAdapter: SeatUserAdapter
    private var allVoiceSelected = false
    /**
     * Mirrors the isSelect flags by uid so selection survives list replacement in
     * refreshSelection; a seat without a user is stored as an empty string, so such seats share
     * one value and remove drops only its first copy.
     */
    private val selectedUids: MutableList<String> = ArrayList<String>()

    private fun onSeatItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        val seatInfo = adapter.getItem(pos) as SeatInfo
        // Flips the flag on the shared SeatInfo object itself, so the adapter redraws it from that
        // state.
        seatInfo.isSelect = !seatInfo.isSelect
        if (seatInfo.isSelect) {
            selectedUids.add(seatInfo.user?.uid ?: "")
        } else {
            selectedUids.remove(seatInfo.user?.uid ?: "")
        }
        adapter.notifyItemChanged(pos)
        updateAllVoiceState()
    }


    private fun onAllVoiceClick(view: View) {
        if (!isAllVoiceSelected()) {
            // Seats already selected are skipped when adding, so their uids are not listed twice.
            for (user in seatAdapter.data) {
                if (!user.isSelect) {
                    selectedUids.add(user.user?.uid ?: "")
                }
                user.isSelect = true
            }
            seatAdapter.notifyDataSetChanged()
            updateAllVoiceState()
            // After selecting everyone, the first seat flagged by AppConfig is deselected again
            val removedSeat = seatAdapter.data.firstOrNull {
                AppConfig.getInstance().isGenderString(it.user?.uid) }
                ?: return
            selectedUids.remove(removedSeat.user?.uid ?: "")
            removedSeat.isSelect = false
            seatAdapter.notifyItemChanged(seatAdapter.data.indexOf(removedSeat))
        } else {
            selectedUids.clear()
            for (bean in seatAdapter.data) {
                bean.isSelect = false
            }
            seatAdapter.notifyDataSetChanged()
            updateAllVoiceState()
        }
    }

    private fun updateAllVoiceState() {
        // For example, seats [selected, unselected] give a non-null match and turn the button off;
        // an empty seat list gives null and counts as all selected.
        val unSelected = seatAdapter.data.firstOrNull {
            !it.isSelect
        }
        if (unSelected == null) {
            allVoiceSelected = true
            allVoiceTextView.setTextColor(Color.parseColor("#FFFFFF"))
           allVoiceTextView.setBackgroundResource(DrawableIds.shape_mulit_gift_all_voice_checked)
        } else {
            allVoiceSelected = false
            allVoiceTextView.setTextColor(Color.parseColor("#333333"))
            allVoiceTextView.setBackgroundResource(DrawableIds.shape_mulit_gift_all_voice_unchecked)
        }

    }

    /**
     * Joins the uids of selected seats, each followed by a comma: selected "a" and "b" give
     * "a,b,". Returns null at the first selected seat with a missing or blank uid, and an empty
     * string when nothing is selected.
     */
    fun buildSelectedUidString(): String? {
        val builder = StringBuilder()
        for (info in seatAdapter.data) {
            if (info.isSelect) {
                val uid = info.user?.uid
                if (uid.isNullOrBlank()) {
                    return null
                }
                builder.append(uid).append(",")
            }
        }
        return builder.toString()
    }

    fun isAllVoiceSelected(): Boolean {
        return allVoiceSelected
    }


    fun setSeats(list: List<SeatInfo>) {
        // Clears the remembered uids, so a fresh seat list starts with only the preselected host.
        selectedUids.clear()
        // Preselect the first host seat that AppConfig does not flag
        val host = list.firstOrNull {
            it.isHost && !AppConfig.getInstance().isGenderString(it.user?.uid) }
        // Sets the flag on the caller's SeatInfo object, so the caller's list is changed too.
        host?.isSelect = true
        if (host != null) {
            selectedUids.add(host.user?.uid ?: "")
        }
        seatAdapter.setNewData(list)
    }

    fun refreshSelection(list: List<SeatInfo>) {
        // Keeps the previous choice across a new list by matching uids; seats whose uid was never
        // selected come out deselected.
        for (seat in list) {
            seat.isSelect = selectedUids.contains(seat.user?.uid ?: "")
        }
        seatAdapter.setNewData(list)
    }

    override fun show() {
        super.show()
        // Reports a gift click event every time the dialog is shown.
        PageEvents.reportGiftClick("语音厅", null)
    }


    override fun initListeners() {
        super.initListeners()
        // Inflated with no parent, so the width and height are set by hand below: full width and
        // 56dp high.
        val extraView = layoutInflater.inflate(LayoutIds.dialog_voice_multi_gift_ext, null)
        usersRecyclerView = extraView.findViewById(ViewIds.dialog_voice_multi_gift_people_list)
        allVoiceTextView = extraView.findViewById(ViewIds.dialog_voice_multi_gift_all_voice)
        extraView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(56F).toInt())
        addExtraView(extraView)
        usersRecyclerView.addItemDecoration(SpaceItemDecoration())
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        usersRecyclerView.layoutManager = layoutManager
        // Starts empty; setSeats or refreshSelection supplies the data.
        seatAdapter = SeatUserAdapter(ArrayList())
        seatAdapter.setOnItemClickListener { adapter, view, pos -> onSeatItemClick(adapter, view, pos) }

        usersRecyclerView.adapter = seatAdapter
        extraView.setBackgroundResource(DrawableIds.shape_rect_corners_15_white_top)
        allVoiceTextView.setOnClickListener(DotOnclickListener.getDotOnclickListener { view: View -> onAllVoiceClick(view) })
    }

    /**
     * Puts a 6dp gap to the right of every seat, the last one included.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.right = DimenUtils.dpToPx(6F).toInt()
        }
    }
}
