/*
 * Bottom sheet listing a voice room's nobles and ordinary audience in two tabs that share one
 * RecyclerView. A single room request, run in a GlobalScope coroutine on the IO dispatcher, fills
 * both adapters at once. Because of this, switching tabs only swaps the adapter and never fetches
 * again. loadJob ties the request to the dialog's lifetime: onStop cancels it, and onStart
 * restarts it only if it was cancelled. Tapping a user opens their card through the Control
 * listener unless the user is marked mystery.
 */
package com.mt.voice.room.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RoomApi
import app.http.core.client.ApiClient
import app.http.core.params.RedBagParamsMap
import app.voice.room.R
import app.voice.room.VoiceRoomManager
import com.cts.ihttp.bean.live.voiceroom.RoomUserBean
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.base.ui.view.toast.ToastHelper
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.util.DimenUtils
import com.mt.voice.room.contract.Control
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class VoiceRoomNobleDialog(context: Context, control: Control, showRoyal: Boolean) : BaseDialog(context, R.style.DialogStyleBottomTranslucent) {


    /**
     * Both adapters start empty on first use and keep their data across tab switches. They differ
     * only in the flag argument.
     */
    private val nobleAdapter: VoiceRoomNobleAdapter by lazy { VoiceRoomNobleAdapter(true, mutableListOf()) }
    private val audienceAdapter: VoiceRoomNobleAdapter by lazy { VoiceRoomNobleAdapter(false, mutableListOf()) }

    /**
     * Holds the latest load so that onStop can cancel it and onStart can tell whether it was cut
     * short.
     */
    private var loadJob: Job? = null

    init {
        findViewById<MediumTextView>(R.id.dialog_voice_room_noble).setOnClickListener {
            setTabSelected(true)
        }

        findViewById<MediumTextView>(R.id.dialog_voice_room_normal).setOnClickListener {
            setTabSelected(false)
        }

        findViewById<AppRecyclerView>(R.id.dialog_voice_room_noble_recyclerview).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(TopSpaceDecoration())
        }
        // Runs after the layout manager and decoration are set, so the chosen adapter lands on a
        // configured list. showRoyal picks the first tab.
        setTabSelected(showRoyal)
        nobleAdapter.setOnItemClickListener { adapter, view, i ->
            val bean = adapter.getItem(i) as RoomUserBean
            // Mystery users are not opened
            if (bean.mystery != 1) {
                control.listener?.showUserCard(bean.uid!!)
            }
        }
        audienceAdapter.setOnItemClickListener { adapter, view, i ->
            val bean = adapter.getItem(i) as RoomUserBean
            if (bean.mystery != 1) {
                control.listener?.showUserCard(bean.uid!!)
            }
        }
        findViewById<ImageView>(R.id.dialog_voice_room_noble_zuoxi).setOnClickListener {
            ToastHelper.getInstance().show("开通贵族或成为语音房房管均可入座贵宾席", 3000)
        }
        // One request fills both lists. It runs when the dialog is built, and again on show if a
        // dismiss cancelled it.
        loadNobleAudienceList()
    }

    override fun onStart() {
        super.onStart()
        // On first show, the job started in init is running or done, not cancelled, so nothing is
        // fetched twice. A load that finished normally is not repeated; only one interrupted by a
        // dismiss is.
        if (loadJob?.isCancelled == true) loadNobleAudienceList()
    }

    override fun onStop() {
        // After cancelling, the isActive check in the success callback drops any response that
        // arrives while the dialog is hidden.
        loadJob?.cancel()
        super.onStop()
    }

    private fun loadNobleAudienceList() {
        loadJob = GlobalScope.launch(Dispatchers.IO) {

            // A failure shows the error's mes as a toast, without the isActive check used on
            // success.
            val params = ApiClient.getInstance().buildParams()
            params.addParam("roomid", VoiceRoomManager.manager.roomId.toString())
            (params as RedBagParamsMap)
                .executeWithBuvIdTest({ retrofit, map -> retrofit.create(RoomApi::class.java).getRoomRoyal(map) }, {
                    // isActive refers to the launching coroutine here. Each list is replaced only
                    // if the response carries it; a missing list leaves that tab's previous data
                    // in place.
                    if (isActive) {
                        it.data?.nobility_list?.let { list -> nobleAdapter.setNewData(list) }
                        it.data?.audiences_list?.let { list -> audienceAdapter.setNewData(list) }
                    }
                }, { ChatUtils.showToast(it.mes) })
        }
    }

    /**
     * Highlights the chosen tab's text and gives it the rounded background. It dims the other tab
     * and clears its background, then points the shared list at the chosen tab's adapter.
     */
    private fun setTabSelected(isNoble: Boolean) {
        if (isNoble) {
            findViewById<MediumTextView>(R.id.dialog_voice_room_noble).setTextColor(Color.parseColor("#fc5c9c"))
            findViewById<MediumTextView>(R.id.dialog_voice_room_noble)
                .setBackgroundResource(R.drawable.shape_rect_corners_50_33main)

            findViewById<AppRecyclerView>(R.id.dialog_voice_room_noble_recyclerview).setAdapter(nobleAdapter)

            findViewById<MediumTextView>(R.id.dialog_voice_room_normal).setTextColor(Color.parseColor("#BFFFFFFF"))
            findViewById<MediumTextView>(R.id.dialog_voice_room_normal).setBackgroundResource(0)
        } else {
            findViewById<MediumTextView>(R.id.dialog_voice_room_normal).setTextColor(Color.parseColor("#fc5c9c"))
            findViewById<MediumTextView>(R.id.dialog_voice_room_normal)
                .setBackgroundResource(R.drawable.shape_rect_corners_50_33main)

            findViewById<AppRecyclerView>(R.id.dialog_voice_room_noble_recyclerview).setAdapter(audienceAdapter)

            findViewById<MediumTextView>(R.id.dialog_voice_room_noble).setTextColor(Color.parseColor("#BFFFFFFF"))
            findViewById<MediumTextView>(R.id.dialog_voice_room_noble).setBackgroundResource(0)
        }
    }

    /**
     * These overrides give BaseDialog the slide-up animation style, a fixed 412 dp height, full
     * width and bottom gravity.
     */
    override fun getAnimationStyle(): Int {
        return R.style.AnimBottom
    }

    override fun getDialogHeight(): Int {
        return DimenUtils.dpToPx(412f)
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_voice_room_noble
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    private class TopSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every item, the first included, gets 16 dp above it; the other sides keep what the
            // base call set.
            outRect.top = DimenUtils.dpToPx(16f)
        }
    }

}
