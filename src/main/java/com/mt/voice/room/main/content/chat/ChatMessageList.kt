/*
 * Shows a voice room's chat in a RecyclerView, releasing incoming messages from a queue at a paced
 * rate and following the newest line only while the reader sits at the bottom. onEnter builds the
 * layout manager, the adapter over the fetched messages and the touch and scroll listeners, and
 * onExit creates the Handler and attaches the adapter; addChatMessage needs that Handler to exist.
 * A queued message reaches the adapter through dispatchTask and addAndTrim, which caps the list,
 * and scrollTo either scrolls or defers scrolling. The flags autoScroll, isVisible and
 * scrollPending are shared by the touch listener, the lifecycle callbacks and the dispatch path.
 */
package com.mt.voice.room.main.content.chat

import android.graphics.Rect
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.voice.room.R
import app.voice.room.VoiceRoomManager
import cn.iwgang.simplifyspan.customspan.CustomClickableSpan
import com.cts.ihttp.bean.live.voiceroom.ChatBean
import com.cts.ihttp.bean.live.voiceroom.RoomMsgType
import com.beltetix.quyouchat.base.ui.view.lrecyclerview.ScrollSpeedLinearLayoutManger
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.util.DimenUtils
import com.mt.voice.room.ContextRoomController
import com.mt.voice.room.contract.Control
import com.mt.voice.room.main.content.ChatCallback
import chat.text.span.listener.ChatSpanListener
import java.util.Deque
import java.util.LinkedList

class ChatMessageList(rootView: View, control: Control) : ContextRoomController(rootView, control), ChatCallback, ChatSpanListener {
    /**
     * Set when a scroll was asked for while hidden; onStart then jumps straight to the last item.
     */
    private var scrollPending = false
    private var handler: Handler? = null
    private var recyclerView: AppRecyclerView? = null
    private var layoutManager: ScrollSpeedLinearLayoutManger? = null
    private var adapter: ContentChatAdapter? = null
    private var isVisible = false
    private var messages: MutableList<ChatBean> = ArrayList()
    /**
     * False from a finger press until the user lifts it at the bottom of the list; while false,
     * scrollTo does nothing.
     */
    private var autoScroll = true
    /**
     * Messages waiting for dispatchTask, consumed oldest first.
     */
    private val pendingQueue: Deque<ChatBean> = LinkedList()

    // Shows one queued message at a time and reschedules itself every two seconds while messages remain.
    private val dispatchTask: Runnable = object : Runnable {
        override fun run() {
            // An empty queue ends the cycle, because the task is not posted again.
            val nextMessage: ChatBean? = pendingQueue.pollFirst()
            if (nextMessage != null) {
                var trimmed = false
                // With an empty list the message skips addAndTrim and the loading indicator step.
                if ((messages.size == 0)) {
                    adapter!!.addData(nextMessage)
                } else {
                    trimmed = addAndTrim(nextMessage)
                    // Rows below the viewport mean the new line may be off screen, so the seat
                    // control is told to show loading until the scroll listener sees the bottom.
                    if (recyclerView!!.canScrollVertically(1)) {
                        control?.seatControl?.setLoading(true)
                    }
                }
                // A trimmed list jumps instantly instead of smooth scrolling through the shifted
                // positions.
                scrollTo(trimmed, adapter!!.getItemCount() - 1, 1)
                handler!!.postDelayed(this, 2 * 1000.toLong())
            }
        }
    }

    override fun addChatMessage(chatBean: ChatBean?) {
        if (chatBean != null) {
            // The task is posted only when the queue was empty; while items remain, the running
            // task keeps rescheduling itself.
            val queueWasEmpty = pendingQueue.size <= 0
            pendingQueue.add(chatBean)
            if (queueWasEmpty) {
                handler!!.post(dispatchTask)
            }
        }
    }

    /**
     * Returns an empty list before onEnter has created the adapter.
     */
    override fun getChatMessages(): List<ChatBean> {
        return (if (adapter == null) null else adapter!!.data)
            ?: ArrayList()
    }

    /**
     * Removes only the first message whose type is Follow and then stops; all other messages stay
     * and nothing is removed when none matches. The loop walks the adapter's indices but reads the
     * type from messages.
     */
    override fun clearChatMessages() {
        if (adapter != null) {
            val list = adapter!!.data
            if (list != null) {
                var index = 0
                val size = list.size - 1
                if (size >= 0) {
                    do {
                        val position = index
                        index += 1
                        if ((messages[position].msgType === RoomMsgType.Follow)) {
                            if (adapter == null) {
                                return
                            }
                            adapter!!.remove(position)
                            return
                        }
                    } while (index <= size)
                }
            }
        }
    }

    /**
     * Stops pending dispatches and empties the list; the Handler is set to null, so a later
     * addChatMessage needs onExit again.
     */
    fun release() {
        if (handler != null) {
            handler!!.removeCallbacks(dispatchTask)
        }
        pendingQueue.clear()
        handler = null
        clearMessages()
    }

    /**
     * Adds one message and returns true when the list was cut, which tells scrollTo to jump rather
     * than smooth scroll.
     */
    private fun addAndTrim(chatBean: ChatBean?): Boolean {
        if (chatBean == null) {
            return false
        }
        if (!autoScroll) {
            // A reader who has scrolled back to the bottom resumes auto-scrolling before this
            // message is added.
            autoScroll = isAtBottom(recyclerView)
        }
        adapter!!.addData(chatBean)
        var count = adapter!!.getItemCount()
        // Past 200 messages, drop the oldest ones so that only the newest 100 remain.
        if (count > 200) {
            val addCount = 100    // number of newest messages kept
            // With 201 items, position starts at 100 and items 100 down to 0 are removed, which is
            // 101 items, leaving 100. Removing from the highest index down keeps the lower indices
            // valid.
            var position = count - addCount - 1
            if (position >= 0) {
                do {
                    val currentPosition = position
                    position -= 1
                    adapter!!.remove(currentPosition)
                } while (position >= 0)
            }
            return true
        }
        return false
    }

    private fun clearMessages() {
        autoScroll = true
        messages.clear()
        // Requires the adapter, so this must run after onEnter.
        adapter!!.notifyDataSetChanged()
        if (handler != null) {
            handler!!.removeCallbacks(dispatchTask)
        }
        pendingQueue.clear()
    }

    private fun setupFadingEdge() {
        if (recyclerView == null) {
            return
        }
        recyclerView!!.setVerticalFadingEdgeEnabled(true)
        recyclerView!!.setFadingEdgeLength(60)
    }

    /**
     * At the bottom when the list cannot scroll further down or the visible extent plus offset
     * reaches the full range; a null view counts as not at the bottom.
     */
    private fun isAtBottom(recyclerView: RecyclerView?): Boolean {
        return if ((recyclerView != null)
            && ((recyclerView.canScrollVertically(1)
                == false) || (recyclerView.computeVerticalScrollExtent()
                + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange()))
        ) true else false
    }

    private fun scrollToLatest() {
        if (adapter!!.getItemCount() > 0) {
            scrollTo(false, adapter!!.getItemCount() - 1, 1)
        }
    }

    /**
     * Does nothing until onExit attaches the adapter. While hidden, it only records that a scroll
     * is owed.
     */
    private fun scrollTo(shouldScrollToPosition: Boolean, position: Int, speed: Int) {
        if (autoScroll) {
            if (recyclerView?.getAdapter() == null) {
                return
            }
            if (isVisible) {
                if (shouldScrollToPosition) {
                    layoutManager!!.scrollToPosition(position)
                } else {
                    layoutManager!!.smoothScrollToPositionScaled(recyclerView, position, speed)
                }
            } else if (!scrollPending) {
                scrollPending = true
            }
        }
    }

    private fun handleClickedText(textView: TextView, uid: String) {
        var accessType = 0
        try {
            // A missing or non-Int tag makes the cast throw, and accessType then stays 0.
            accessType = textView.getTag(R.id.span_tag_mystery) as Int
        } catch (e: Exception) {
        }
        // Text tagged with access type 1 is not clickable as a user.
        if (accessType == 1) {
            return
        }
        control.listener?.onUserClicked(uid)
    }

    /**
     * Pays off a scroll deferred while the list was not visible.
     */
    override fun onStart() {
        isVisible = true
        if (scrollPending) {
            scrollPending = false
            recyclerView?.scrollToPosition(adapter!!.getItemCount() - 1)
        }
    }

    override fun onResume() {
        recyclerView?.scrollToPosition(adapter!!.getItemCount() - 1)
    }

    override fun onEnter() {
        control.chatPanel = this
        // The adapter is created here but only attached in onExit, so scrolls requested before
        // then are ignored.
        recyclerView = rootView.findViewById<AppRecyclerView>(R.id.live_voice_room_layer_chat)
        layoutManager = ScrollSpeedLinearLayoutManger(context, RecyclerView.VERTICAL, false)
        layoutManager!!.useFastScroll()
        recyclerView?.setLayoutManager(layoutManager)
        setupFadingEdge()
        val srcMessages = control.chatHelper?.fetchMessages(VoiceRoomManager.getInstance().roomId) ?: ArrayList()
        // The copy is the list handed to the adapter, and the other methods clear and index it.
        messages = ArrayList(srcMessages)
        adapter = ContentChatAdapter(context, control, messages, this)
        recyclerView?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.getAction()) {
                    // A press stops auto-scrolling, and lifting the finger re-enables it only if
                    // the list is at the bottom. Returning false leaves the touch to the list and
                    // its items.
                    MotionEvent.ACTION_DOWN -> autoScroll = false
                    MotionEvent.ACTION_UP -> autoScroll = isAtBottom(rv)
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
        recyclerView?.addItemDecoration(ChatItemDecoration())
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reaching the bottom clears the loading state set by dispatchTask.
                if (recyclerView.canScrollVertically(1) === false) {
                    control?.seatControl?.setLoading(false)
                }
            }
        })
        // Marks the list visible and applies any deferred scroll.
        onStart()
    }

    override fun onExit() {
        // Creates the Handler that addChatMessage and dispatchTask depend on.
        handler = Handler()
        recyclerView?.setAdapter(adapter)
        scrollToLatest()
    }

    override fun onStop() {
        isVisible = false
    }

    override fun onSpanClickCancel(textView: TextView?) {}
    override fun onSpanTextBind(textView: TextView?, text: String?) {}
    override fun onClickSpan(textView: TextView?, span: CustomClickableSpan?) {
        // The uid tag is cast to String and decides whether the click opens a user.
        val tag = textView!!.getTag(R.id.span_tag_uid) as String
        if (!TextUtils.isEmpty(tag)) {
            // These tag values mark system lines, not users, so clicking them does nothing.
            when (tag) {
                "unit_wheel_surf_award", "unit_wheel_surf_bao", "unit_red_bag_get", "unit_share" -> return
                else -> {}
            }
            handleClickedText(textView, tag)
        }
    }

    /**
     * Drops queued and shown messages; a still-scheduled dispatchTask then finds the queue empty
     * and stops.
     */
    override fun reset() {
        pendingQueue.clear()
        messages.clear()
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
    }

    internal class ChatItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(rect, view, parent, state)
            // Every row gets a 5 dp gap above it, including the first.
            rect.top = DimenUtils.dpToPx(5f)
        }
    }
}
