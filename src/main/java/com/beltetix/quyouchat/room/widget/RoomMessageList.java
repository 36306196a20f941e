/*
 * Shows the room's chat messages in one of two RecyclerViews: the normal list or the PK list. Both
 * lists use one adapter built over a single Vector. addMessage puts the first message and the
 * user's own non-gift messages in at once; others are queued. A background MessagePump waits for
 * queued messages and posts to a main-thread handler, which flushes the queue in one batch, trims
 * old rows and scrolls. Flushes are spaced at least two seconds apart. The pump exists only
 * between attach and detach. Scrolling follows the list's bottom unless the user has touched and
 * left it.
 */
package com.beltetix.quyouchat.room.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.view.lrecyclerview.ScrollSpeedLinearLayoutManger;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.room.adapter.RoomMsgAdapterNew;
import com.beltetix.quyouchat.room.bean.RoomMsgBean;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.room.state.RoomMsgType2;
import com.beltetix.quyouchat.room.ui.RoomView;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import chat.text.span.listener.ChatSpanListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Vector;

public class RoomMessageList {

    private Context context;
    private RecyclerView listView;
    private ScrollSpeedLinearLayoutManger layoutManager;
    private ScrollSpeedLinearLayoutManger pkLayoutManager;
    private RoomView roomView;
    private RecyclerView pkListView;
    private RoomMsgAdapterNew adapter;
    /**
     * This Vector is handed to the adapter at construction, and each change here is followed by a
     * matching adapter notify call.
     */
    private Vector<RoomMsgBean> messages = new Vector<>();  //进入房间时将Manager里暂存的消息放进来
    /**
     * Set on each flush; the pump reads it to keep two seconds between flushes.
     */
    private long lastUpdateTime = 0;
    /**
     * Created with the no-argument Handler constructor, so it runs on the constructing thread's
     * Looper; the constructor must run on the main thread for flushes to touch views.
     */
    private final MessageHandler handler = new MessageHandler(this);
    /**
     * Filled by addMessage under the pump's lock and emptied by a full flush.
     */
    private Vector<RoomMsgBean> pendingMessages = new Vector<>();
    private MessagePump pumpThread = null;
    private boolean resumed = false;
    /**
     * Records a scroll that was wanted while paused, so onResume can do it.
     */
    private boolean hasPendingScroll = false;
    /**
     * Cleared when a finger goes down on either list; turned back on when a touch or a flush finds
     * the list at the bottom.
     */
    private boolean autoScroll = true;
    /**
     * Selects which list and layout manager are active; both share the same adapter.
     */
    private boolean pkMode = false;

    public RoomMessageList(WeakReference<Activity> activity, RecyclerView listView, RecyclerView pkListView, RoomView roomView, ChatSpanListener listener) {
        this.context = activity.get();
        this.listView = listView;
        this.pkListView = pkListView;
        // Runs once listView is assigned; it casts the list's layout params to
        // RelativeLayout.LayoutParams and starts at the small-window height.
        resetLayoutHeight(true);

        layoutManager = new ScrollSpeedLinearLayoutManger(activity.get(), LinearLayoutManager.VERTICAL, false);
        layoutManager.useFastScroll();

        pkLayoutManager = new ScrollSpeedLinearLayoutManger(activity.get(), LinearLayoutManager.VERTICAL, false);
        pkLayoutManager.useFastScroll();

        this.listView.setLayoutManager(layoutManager);
        this.pkListView.setLayoutManager(pkLayoutManager);
        this.roomView = roomView;
        setupFadingEdge();
        this.adapter = new RoomMsgAdapterNew(activity.get(), messages, listener);

        // 按下时暂停自动滚动，抬起时若已在底部则恢复
        RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stops incoming messages from pulling the list away while the user is
                        // holding it.
                        autoScroll = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        // On release, auto-scroll resumes only if the touched list was left at the
                        // bottom.
                        autoScroll = isAtBottom(recyclerView);
                        break;
                }

                // Returns false so the touch is never taken away from the list and normal
                // scrolling still works.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        };

        this.listView.addOnItemTouchListener(touchListener);
        // The same listener watches both lists, so autoScroll is shared between them.
        this.pkListView.addOnItemTouchListener(touchListener);

    }

    //设置消息上方的淡出效果
    private void setupFadingEdge() {
        if(listView == null) return;
        listView.setVerticalFadingEdgeEnabled(true);
        // The fade is set on the normal list only, 60 px long.
        listView.setFadingEdgeLength(60);
    }

    private ScrollSpeedLinearLayoutManger currentLayoutManager() {
        return pkMode ? pkLayoutManager : layoutManager;
    }

    public void setPkMode(boolean open) {

        this.pkMode = open;
        if (open) {
            pkListView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);

            // The adapter is shared, so PK mode switches text to 20 and bold for every row, and
            // leaving it restores 13 and normal weight.
            adapter.setTextSize(20);
            adapter.setBold(true);
            adapter.notifyDataSetChanged();

        } else {
            pkListView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter.setTextSize(13);
            adapter.setBold(false);
            adapter.notifyDataSetChanged();
        }
    }

    // msg为null时把待处理队列整体刷入列表；超过200条时只保留最近的100条
    private void flushMessages(RoomMsgBean msg) {
        // Nothing to do when there is no message and the queue is empty.
        if (msg == null && pendingMessages.size() == 0) {
            return;
        }
        // Works only while the pump runs, and locks on the pump object, the same lock addMessage
        // holds while queuing, so the queue can't grow mid-copy.
        if (pumpThread != null && pumpThread.isRunning()) {
            synchronized (pumpThread) {
                if (!autoScroll) {
                    // A flush can resume auto-scroll if the active list has come to rest at its
                    // bottom.
                    autoScroll = isAtBottom(pkMode ? pkListView : listView);
                }
                int itemCount;
                int deltaCount;
                if (msg == null) {
                    itemCount = messages.size();
                    deltaCount = pendingMessages.size();
                    messages.addAll(pendingMessages);
                    // itemCount, the size before adding, is the first inserted position.
                    adapter.notifyItemRangeInserted(itemCount, pendingMessages.size());
                    pendingMessages.clear();
                } else {
                    itemCount = messages.size();
                    deltaCount = 1;
                    messages.add(msg);
                    adapter.notifyItemRangeInserted(itemCount, 1);
                }
                boolean remove = false;
                int remain = 100;
                // Trims once the list passes 200. For example, with 250 rows the loop runs from
                // index 149 down to 0, removing 150 and keeping the last 100. Going downward keeps
                // each notified index valid.
                if (messages.size() > remain * 2) {
                    for (int i = messages.size() - remain - 1; i >= 0; i--) {
                        messages.remove(i);
                        adapter.notifyItemRemoved(i);
                    }
                    remove = true;
                }
                lastUpdateTime = System.currentTimeMillis();
                // A trim shifts positions, so remove makes the scroll jump rather than glide.
                scrollIfNeeded(remove, adapter.getMsgCount() - 1, deltaCount);
                // Wakes the pump, which waits after each request, so it can go on to the
                // two-second spacing.
                pumpThread.notify();
            }
        }
    }

    public void addMessage(RoomMsgBean param) {
        // The first message goes straight in with a full refresh, without the pump.
        if (messages.size() == 0) {
            messages.add(param);
            adapter.notifyDataSetChanged();
        } else if (param.getUid().equals(AppConfig.getInstance().getGender() + "") && param.getType() != RoomMsgType2.Gift) {
            flushMessages(param);
        } else {
            // Every other message is queued only when a pump exists; notify wakes it from its
            // wait.
            if (pumpThread != null) {
                synchronized (pumpThread) {
                    pendingMessages.add(param);
                    pumpThread.notify();
                }
            }
        }
    }

    private boolean isAtBottom(RecyclerView list) {
        if (list == null) {
            return false;
        }

        // A list that can't scroll further down counts as at the bottom. Otherwise extent plus
        // offset must reach the full scroll range.
        if (!list.canScrollVertically(1)) {//已经到底了
            return true;
        } else {
            return list.computeVerticalScrollExtent() + list.computeVerticalScrollOffset()
                    >= list.computeVerticalScrollRange();

        }
    }

    private void scrollIfNeeded(boolean remove, int position, int deltaCount) {
        Logger.get().debug("needScrollToBottom:" + autoScroll + ",remove:" + remove + ",position:" + position + ",size:" + deltaCount);
        if (autoScroll) {
            // Returns early until attach has set the adapter.
            if (listView.getAdapter() == null) {
                return;
            }
            // While resumed, it scrolls now, smoothly with deltaCount as the scaling unless rows
            // were trimmed. While paused, it only sets hasPendingScroll for onResume.
            if (resumed) {
                if (remove) {
                    currentLayoutManager().scrollToPosition(position);
                } else {
                    currentLayoutManager().smoothScrollToPositionScaled(listView, position, deltaCount);
                }
            } else {
                if (!hasPendingScroll) {
                    hasPendingScroll = true;
                }
            }
        }
    }

    public void clearMessages() {
        // Turning autoScroll back on here means the next messages follow the bottom again.
        autoScroll = true;
        messages.clear();
        resetLayoutHeight(true);

    }

    public List<RoomMsgBean> getMessages() {
        return messages;
    }

    /**
     * Takes the messages RoomManager buffered before the screen opened and clears them there, so
     * they are shown only once.
     */
    public void attach() {
        messages.clear();
        messages.addAll(RoomManager.getInstance().getRoomMsgs());
        RoomManager.getInstance().clearRoomMsgs();

        listView.setAdapter(adapter);
        // Both lists get the one adapter, so switching PK mode needs no data copy.
        pkListView.setAdapter(adapter);
        if (messages.size() == 0) {
            // An empty room gets the system greeting through the RoomView.
            roomView.showSystemMessage(RoomMsgType2.System, "", context.getString(StringResourceIds.room_system_title),
                    context.getString(StringResourceIds.room_system_msg));
        } else {
            adapter.notifyDataSetChanged();
            listView.scrollToPosition(messages.size() - 1);
        }
        // Only one pump is started; detach sets it back to null so a later attach makes a new one.
        if (pumpThread == null) {
            pumpThread = new MessagePump(this, handler);
            pumpThread.start();
        }
    }

    /**
     * Must follow attach, since the pump is used directly. Clearing running and interrupting it
     * ends the thread's wait or sleep and lets run return.
     */
    public void detach() {
        pumpThread.setRunning(false);
        pumpThread.interrupt();
        pumpThread = null;
    }

    public void onResume() {
        resumed = true;
        if (hasPendingScroll) {
            hasPendingScroll = false;
            // Performs the scroll that was put off while paused, jumping straight to the last row.
            currentLayoutManager().scrollToPosition(adapter.getMsgCount() - 1);
        }
    }

    // 后台线程：有待处理消息时通知主线程刷新，两次刷新之间至少间隔2秒
    private static class MessagePump extends Thread {

        /**
         * A weak reference, so the thread does not keep the list alive; the loop ends once the
         * list is collected.
         */
        private WeakReference<RoomMessageList> listRef;
        private boolean running = true;
        private MessageHandler handler;

        MessagePump(RoomMessageList listener, MessageHandler handler) {
            listRef = new WeakReference<RoomMessageList>(listener);
            this.handler = handler;
        }

        boolean isRunning() {
            return running;
        }

        void setRunning(boolean running) {
            this.running = running;
        }

        @Override
        public void run() {
            while (running && listRef.get() != null) {
                // With nothing queued it waits for addMessage. With messages queued it posts
                // message 0 to the handler and waits until the flush notifies it.
                if (listRef.get().pendingMessages.size() == 0) {
                    try {
                        synchronized (this) {
                            wait();
                        }
                    } catch (InterruptedException e) {
                        Logger.get().error(e);
                    }
                } else {
                    if (handler != null) {
                        handler.sendEmptyMessage(0);
                        try {
                            synchronized (this) {
                                wait();
                            }
                        } catch (InterruptedException e) {
                            Logger.get().error(e);
                        }
                    }
                }
                long current = System.currentTimeMillis();
                // Keeps two seconds between flushes by sleeping until two seconds after the last
                // one. For example, last flush 10,000 ms and now 10,500 ms gives 2000 - 10,500 +
                // 10,000 = 1,500 ms.
                if (current - listRef.get().lastUpdateTime < 2000) {
                    long delta = 2000 - current;
                    try {
                        Thread.sleep(delta + listRef.get().lastUpdateTime);
                    } catch (InterruptedException e) {
                        Logger.get().error(e);
                    }
                }
            }
        }
    }

    private static class MessageHandler extends Handler {

        private WeakReference<RoomMessageList> listRef;

        MessageHandler(RoomMessageList obj) {
            listRef = new WeakReference<>(obj);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 0 drains the whole pending queue on the main thread.
            if (msg.what == 0) {
                listRef.get().flushMessages(null);
            }
        }
    }

    public void onPause() {
        resumed = false;
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // remove is passed as true so the refresh jumps to the last row rather than scrolling
            // smoothly.
            scrollIfNeeded(true, adapter.getMsgCount() - 1, 0);
        }
    }

    public void adjustListLayout(boolean topStart) {

        //语音房模式不调整
        if (RoomManager.getInstance().isAudioMode()) {
            return;
        }

        if (topStart) {
            // topStart places the list below room_pk_layout with a 5 dp margin and wrap-content
            // height. Otherwise it drops that rule and uses a fixed 170 dp.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, ViewIds.room_pk_layout);
            layoutParams.topMargin = ScreenUtil.dip2px(5);
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            listView.setLayoutParams(layoutParams);

        } else {
            //直播间状态 设置固定高度
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.BELOW);
            layoutParams.topMargin = 0;
            layoutParams.height = ScreenUtil.dip2px(170);
            listView.setLayoutParams(layoutParams);
        }
        // If the list was at its bottom, it is kept there after the layout change.
        if (adapter != null && isAtBottom(listView)) {
            listView.scrollToPosition(adapter.getMsgCount() - 1);
        }
    }

    /**
     * The small window keeps a 10 dp strip. Audio mode uses half the screen height minus 80 dp:
     * for example, a 1920 px screen at density 3 gives 960 - 240 = 720 px. The live room uses 170
     * dp.
     */
    public void resetLayoutHeight(boolean isSmallWindow) {
        if (isSmallWindow) {
            //小窗口处理 消息预留
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listView.getLayoutParams();
            params.height = ScreenUtil.dip2px(10);
            listView.setLayoutParams(params);
        } else {

            //是否是语音房模式
            if (RoomManager.getInstance().isAudioMode()) {

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listView.getLayoutParams();
                params.topMargin = 0;
                //占比1/2
                params.height = (int) (ScreenMetrics.screenHeight / 2.0F) - ScreenUtil.dip2px(80);
                listView.setLayoutParams(params);
            } else {
                //直播间状态 设置固定高度
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listView.getLayoutParams();
                params.topMargin = 0;
                params.height = ScreenUtil.dip2px(170);
                listView.setLayoutParams(params);
            }
        }
    }
}
