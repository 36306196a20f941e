/*
 * Shows the official assistant chat as a scrollable message list with pull-to-refresh paging and a
 * top-right option to empty the list. Page data arrives through the view model's LiveData: each
 * batch is put ahead of the rows already shown, while single new messages are added at the end.
 * Before rows are added, updateTimeDisplay records in the adapter which rows show a timestamp.
 * Receiving messages is switched on in onResume and off in onPause, so only the foreground screen
 * listens.
 */
package com.beltetix.quyouchat.msg.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.beltetix.quyouchat.DrawableResources
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.base.ui.view.dialog.BottomDialog
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout
import com.beltetix.quyouchat.msg.viewmodel.OfficialAssistantViewModel
import com.beltetix.quyouchat.msg.adapter.OfficialAssistantAdapter
import com.beltetix.quyouchat.settings.activity.QycHelpActivity
import com.beltetix.quyouchat.util.DimenUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.tendcloud.dot.DotOnclickListener

class OfficialAssistantActivity : BaseActivity() {

    private val viewModel by lazy {
        ViewModelProvider(this).get(OfficialAssistantViewModel::class.java)
    }
    private val adapter by lazy {
        OfficialAssistantAdapter(mutableListOf())
    }

    /**
     * Set to the adapter's final row after each page is added; latestMessage arrivals compare
     * their time against it.
     */
    private var lastMessage: IMMessage? = null
    /**
     * Page index passed to queryList; it starts at 0 and grows by one each time hasMore reports
     * true.
     */
    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_official_assistant)
        findViewById<RelativeLayout>(ViewIds.top_back).setOnClickListener(DotOnclickListener.getDotOnclickListener {
            finish()
        })
        findViewById<RelativeLayout>(ViewIds.top_right).visibility = View.VISIBLE
        findViewById<ImageView>(ViewIds.top_right_img).setImageResource(DrawableResources.chat_more)
        findViewById<RelativeLayout>(ViewIds.top_right).setOnClickListener(DotOnclickListener.getDotOnclickListener {
            val datas = mutableListOf("清空聊天记录")
            BottomDialog(
                this@OfficialAssistantActivity,
                datas,
                BaseQuickAdapter.OnItemClickListener { _, _, position ->
                    if (position == 0) {
                        // Choosing the first and only entry calls reportEntry on the view model
                        // and replaces the adapter's data with an empty list.
                        viewModel.reportEntry()
                        this@OfficialAssistantActivity.adapter.setNewData(mutableListOf())
                    }
                }).show()
        })
        findViewById<TextView>(ViewIds.top_title).text = "官方小助手"
        findViewById<LinearLayout>(ViewIds.activity_official_assistant_help).setOnClickListener(
            DotOnclickListener.getDotOnclickListener {
                startActivity(Intent(this@OfficialAssistantActivity, QycHelpActivity::class.java))
            })
        // Each pull-down asks for the current page, so paging goes through refresh rather than
        // load-more, which is turned off below.
        findViewById<SimpleSmartRefreshLayout>(ViewIds.activity_official_assistant_recyclerview).setOnRefreshListener {
            viewModel.queryList(page)
        }
        findViewById<SimpleSmartRefreshLayout>(ViewIds.activity_official_assistant_recyclerview).setEnableRefresh(
            true
        )
        findViewById<SimpleSmartRefreshLayout>(ViewIds.activity_official_assistant_recyclerview).setEnableLoadMore(
            false
        )
        val linearLayoutManager = LinearLayoutManager(this@OfficialAssistantActivity)
        findViewById<SimpleSmartRefreshLayout>(ViewIds.activity_official_assistant_recyclerview).recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = this@OfficialAssistantActivity.adapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every row gets 30dp of space above it; only the final row also gets 124dp
                    // below it.
                    outRect.top = DimenUtils.dpToPx(30f)
                    if (parent.getChildAdapterPosition(view) == this@OfficialAssistantActivity.adapter.itemCount - 1) {
                        outRect.bottom = DimenUtils.dpToPx(124f)
                    }
                }
            })
        }

        // Within one batch the reference moves only to messages whose time is shown. For example,
        // 10:00, 11:00 and 12:30 give shown, hidden (one hour after 10:00) and shown (two and a
        // half hours after 10:00).
        viewModel.messages.observe(this) { messages ->
            var lastMessage: IMMessage? = null
            messages.forEach { message ->
                if (updateTimeDisplay(message, lastMessage)) {
                    lastMessage = message
                }
            }
            // Index 0 puts the batch ahead of the rows already present.
            adapter.addData(0, messages)
            this.lastMessage = adapter.getItem(adapter.itemCount - 1)
            // Only on the first page does the list stack from the bottom and jump to the batch's
            // final message.
            if (page == 0) {
                linearLayoutManager.stackFromEnd = true
                linearLayoutManager.scrollToPositionWithOffset(messages.size - 1, Int.MIN_VALUE)
            }
        }
        viewModel.latestMessage.observe(this) { message ->
            updateTimeDisplay(message, lastMessage)
            adapter.addData(message)
        }

        viewModel.hasMore.observe(this) { hasMore ->
            if (hasMore) {
                page++
            }
            // Ends the refresh spinner whether or not more pages remain.
            findViewById<SimpleSmartRefreshLayout>(ViewIds.activity_official_assistant_recyclerview).finishRefresh()
        }

        // Initial load, which uses page 0.
        viewModel.queryList(page)
    }

    // The time is shown for the first message, for equal timestamps, and when at least two hours have passed.
    private fun updateTimeDisplay(message: IMMessage, lastMessage: IMMessage?): Boolean {
        if (lastMessage == null) {
            adapter.updateTimeVisibility(message.uuid, true)
        } else {
            val differ = message.time - lastMessage.time
            // A zero difference shows the time again, so duplicate timestamps are each labelled. A
            // negative difference is below the two-hour bound and is hidden.
            if (differ == 0L) {
                adapter.updateTimeVisibility(message.uuid, true)
            } else if (differ < 2 * 60 * 60 * 1000L) {
                adapter.updateTimeVisibility(message.uuid, false)
                // False tells the batch loop to keep its reference message unchanged.
                return false
            } else {
                adapter.updateTimeVisibility(message.uuid, true)
            }
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        viewModel.observeReceiveMessages(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.observeReceiveMessages(true)
    }
}
