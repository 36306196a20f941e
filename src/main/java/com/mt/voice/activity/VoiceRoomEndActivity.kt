/*
 * Shows the summary of a closed voice room. It reads the "roomId" extra and asks
 * VoiceRoomViewModel to close that room. The CloseRoomBean delivered through closeRoomResult then
 * fills the cover, name, follower count, view count and talk time.
 */
package com.mt.voice.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.imageloader.ImageLoaderClient
import app.ui.ids.LayoutIds
import app.ui.ids.ViewIds
import com.cts.ihttp.bean.live.voiceroom.CloseRoomBean
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.voice.room.VoiceRoomViewModel
import com.tendcloud.dot.DotOnclickListener

public class VoiceRoomEndActivity : BaseActivity() {
    private val viewModel: VoiceRoomViewModel by lazy {
        ViewModelProvider(this).get(VoiceRoomViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_voice_room_end)
        initImmersionBar(findViewById<ConstraintLayout>(ViewIds.title_end_layout))

        val roomId: String? = getIntent().getStringExtra("roomId")
        // A missing or empty id shows a toast and returns, which skips the observer, the back
        // button handler and the close request.
        if (roomId == null || roomId.length == 0) {
            ChatUtils.showToast("房间错误")
            return
        }

        // Registered before closeRoom is called, so the result lands in showRoomInfo.
        viewModel.closeRoomResult.observe(this) { bean ->
            this.showRoomInfo(bean)
        }

        findViewById<ImageView>(ViewIds.end_back)
            .setOnClickListener(
                DotOnclickListener.getDotOnclickListener(
                    View.OnClickListener { v: View? -> finish() }
                )
            )

        viewModel.closeRoom(roomId)
    }

    private fun showRoomInfo(bean: CloseRoomBean) {
        // Loads the cover with 10dp corners, converted to pixels.
        ImageLoaderClient().loadImageCornerWithUrl(
            findViewById<ImageView>(ViewIds.end_cover),
            bean.cover,
            DimenUtils.dpToPx(10f)
        )
        findViewById<TextView>(ViewIds.end_title).setText(bean.name)
        // A null count becomes setText(null), which leaves the field empty.
        findViewById<TextView>(ViewIds.end_follow_num)
            .setText(bean.fans_num?.toString())
        findViewById<TextView>(ViewIds.end_view_num)
            .setText(bean.view_num?.toString())
        findViewById<TextView>(ViewIds.end_time_num)
            .setText(bean.talk_time?.toString())
    }
}
