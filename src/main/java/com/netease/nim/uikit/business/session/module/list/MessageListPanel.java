/*
 * Shows one chat's messages in a RecyclerView whose rows come from the items list, which this
 * panel shares with MsgAdapter. The constructor wires the adapter, layout and scroll listener,
 * registers SDK observers, then loads either the newest page or a page on both sides of an anchor
 * message. Scrolling to the top fetches older history asynchronously and prepends it. New, sent,
 * status-changed and locally added messages are merged into the same list by uuid, and each change
 * is followed by an adapter notify call. Row events come back through the ViewHolderEventListener
 * methods; onDestroy must run to undo the constructor's registrations and stop the adapter's
 * timers.
 */
package com.netease.nim.uikit.business.session.module.list;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.avchat.call.CallType;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list of a chat (RecyclerView messageListView): the stored history of the session,
 * then what is sent and received while the chat is open.
 */
public class MessageListPanel implements MsgAdapter.ViewHolderEventListener, MessageListPanelHelper.LocalMessageObserver {
    /**
     * Page size for every history query: older and newer around an anchor, and each older page
     * fetched while scrolling.
     */
    private static final int LOAD_COUNT = 20;

    /**
     * Not final because reload replaces it, and isMyMessage and every proxy call read the current
     * value.
     */
    private Container container;
    private final View rootView;
    private final RecyclerView recyclerView;
    /**
     * The adapter holds this same list object, so any change made here is invisible on screen
     * until a matching notify call on the adapter.
     */
    private final List<IMMessage> items = new ArrayList<>();
    private final MsgAdapter adapter;
    /**
     * When non-null, load opens the list at this message, with older messages above it and newer
     * ones below; null opens at the newest messages.
     */
    private IMMessage anchor;
    private final boolean recordOnly;
    private final boolean remote;
    /**
     * First message of the last older-history result, taken before notification messages are
     * filtered out, so paging continues from it even when it never appears in items.
     */
    private IMMessage oldest;
    /**
     * Keeps loadOlder from starting a second query while one is still pending; the callback clears
     * it.
     */
    private boolean loadingOlder;

    private final Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // The SDK reports status changes for every session, so only messages of this chat are
            // applied.
            if (isMyMessage(message)) {
                updateItem(message);
            }
        }
    };

    private final Observer<AttachmentProgress> progressObserver = new Observer<AttachmentProgress>() {
        @Override
        public void onEvent(AttachmentProgress progress) {
            // Progress is matched to a row by uuid; progress for a message that is not in the list
            // is dropped.
            int i = adapter.indexOf(progress.getUuid());
            if (i >= 0) {
                // Fraction done, or 0 when the total is unknown: for example, 300 of 1200 bytes
                // gives 0.25. It is stored by uuid so the row can read it back when it is rebound.
                float p = progress.getTotal() > 0 ? progress.getTransferred() / (float) progress.getTotal() : 0;
                adapter.putProgress(items.get(i), p);
                adapter.notifyItemChanged(i);
            }
        }
    };

    public MessageListPanel(Container container, View rootView, IMMessage anchor, boolean recordOnly, boolean remote) {
        this.container = container;
        this.rootView = rootView;
        this.anchor = anchor;
        this.recordOnly = recordOnly;
        this.remote = remote;
        recyclerView = rootView.findViewById(ViewIds.messageListView);
        adapter = new MsgAdapter(items);
        adapter.setEventListener(this);
        LinearLayoutManager lm = new LinearLayoutManager(container.activity);
        // Stacking from the end keeps a short conversation at the bottom of the screen, next to
        // the input.
        lm.setStackFromEnd(true);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Dragging the list folds the input panel away.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    MessageListPanel.this.container.proxy.shouldCollapseInputPanel();
                }
                // Once scrolling stops with no room left to scroll up (direction -1), the next
                // older page is fetched.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !rv.canScrollVertically(-1)) {
                    loadOlder();
                }
            }
        });
        // Registration happens before the first load so that no update arriving during loading is
        // missed; onDestroy reverses it.
        registerObservers(true);
        load();
    }

    public void reload(Container container, IMMessage anchor) {
        this.container = container;
        this.anchor = anchor;
        // Timers of the old rows are stopped and the list is emptied and notified before the new
        // query, so the adapter never binds rows of the previous chat.
        adapter.cancelTimers();
        items.clear();
        adapter.notifyDataSetChanged();
        load();
    }

    /** Back to the latest messages when the list was opened at an older one. */
    public void jumpReload() {
        // Without an anchor the list already shows the newest messages, so nothing is done.
        if (anchor != null) {
            reload(container, null);
        }
    }

    private void load() {
        // With no anchor, the query counts back from an empty message of this session with time 0.
        IMMessage from = anchor != null ? anchor : MessageBuilder.createEmptyMessage(container.account, container.sessionType, 0);
        // Blocking query on the calling thread. The code treats index 0 of the result as the
        // oldest message.
        List<IMMessage> older = NIMClient.getService(MsgService.class)
                .queryMessageListExBlock(from, QueryDirectionEnum.QUERY_OLD, LOAD_COUNT, true);
        items.clear();
        // Set before filtering, so paging can go further back even if every message in this page
        // is a notification.
        oldest = older != null && !older.isEmpty() ? older.get(0) : null;
        addVisible(items, older);
        if (anchor != null) {
            // The anchor sits between the older page and the newer page.
            items.add(anchor);
            List<IMMessage> newer = NIMClient.getService(MsgService.class)
                    .queryMessageListExBlock(anchor, QueryDirectionEnum.QUERY_NEW, LOAD_COUNT, true);
            addVisible(items, newer);
        }
        adapter.notifyDataSetChanged();
        if (anchor != null) {
            // Opens on the anchor; for example, with 20 visible older messages the anchor is at
            // index 20.
            recyclerView.scrollToPosition(items.indexOf(anchor));
        } else {
            scrollToBottom();
        }
    }

    private void loadOlder() {
        // Nothing is fetched when the list is empty or when a query is already pending.
        if (items.isEmpty() || loadingOlder) {
            return;
        }
        loadingOlder = true;
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(oldest != null ? oldest : items.get(0), QueryDirectionEnum.QUERY_OLD, LOAD_COUNT, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // Cleared first, so that an empty or failed result still allows a later
                        // attempt.
                        loadingOlder = false;
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        oldest = result.get(0);
                        List<IMMessage> older = new ArrayList<>();
                        addVisible(older, result);
                        // Prepended in one block and reported as one range insert at 0. If the
                        // whole page was notifications, nothing is inserted, but oldest has still
                        // moved back for the next scroll.
                        items.addAll(0, older);
                        adapter.notifyItemRangeInserted(0, older.size());
                    }
                });
    }

    /**
     * Copies every message except notification messages; a null source adds nothing.
     */
    private static void addVisible(List<IMMessage> to, List<IMMessage> from) {
        if (from == null) {
            return;
        }
        for (IMMessage m : from) {
            if (m.getMsgType() != MsgTypeEnum.notification) {
                to.add(m);
            }
        }
    }

    /**
     * One method both registers and unregisters, so the three registrations stay paired between
     * the constructor and onDestroy.
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeMsgStatus(statusObserver, register);
        service.observeAttachmentProgress(progressObserver, register);
        MessageListPanelHelper.getInstance().registerObserver(this, register);
    }

    public boolean isMyMessage(IMMessage message) {
        // A message belongs here when its session type matches and its session id equals
        // container.account; a null session id never matches.
        return message.getSessionType() == container.sessionType && message.getSessionId() != null
                && message.getSessionId().equals(container.account);
    }

    /** Messages that arrived; those of this chat are added at the end. */
    public void onIncomingMessage(List<IMMessage> messages) {
        boolean added = false;
        for (IMMessage m : messages) {
            // Duplicates by uuid are skipped, for example a message that onMsgSend already
            // appended.
            if (isMyMessage(m) && adapter.indexOf(m.getUuid()) < 0 && m.getMsgType() != MsgTypeEnum.notification) {
                items.add(m);
                added = true;
            }
        }
        if (added) {
            // A single full refresh and a single scroll for the whole batch, and only if at least
            // one message was added.
            adapter.notifyDataSetChanged();
            scrollToBottom();
        }
    }

    /** A message this side just sent. */
    public void onMsgSend(IMMessage message) {
        if (!isMyMessage(message)) {
            return;
        }
        // A message already in the list, such as one being resent, is replaced in place; otherwise
        // it is appended.
        int i = adapter.indexOf(message.getUuid());
        if (i >= 0) {
            items.set(i, message);
            adapter.notifyItemChanged(i);
        } else {
            items.add(message);
            adapter.notifyItemInserted(items.size() - 1);
        }
        scrollToBottom();
    }

    /** The other side read messages: the read marks are redrawn. */
    public void receiveReceipt() {
        // A full refresh is needed because the read mark can move to any sent row (see
        // MsgAdapter.isLastReadMessage).
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the status, attach status and, when present, the attachment onto the object already
     * in the list rather than replacing it; an event without an attachment keeps the old one.
     */
    private void updateItem(IMMessage message) {
        int i = adapter.indexOf(message.getUuid());
        if (i >= 0) {
            IMMessage item = items.get(i);
            item.setStatus(message.getStatus());
            item.setAttachStatus(message.getAttachStatus());
            if (message.getAttachment() != null) {
                item.setAttachment(message.getAttachment());
            }
            adapter.notifyItemChanged(i);
        }
    }

    public void scrollToBottom() {
        // An empty list is skipped, because the last position would be -1.
        if (!items.isEmpty()) {
            recyclerView.scrollToPosition(items.size() - 1);
        }
    }

    public void setChattingBackground(String uriString, int color) {
        View bg = rootView.findViewById(ViewIds.message_activity_background);
        if (bg == null) {
            return;
        }
        // An image uri wins when the background view is an ImageView; otherwise a colour of 0
        // leaves the background as it is.
        if (!TextUtils.isEmpty(uriString) && bg instanceof ImageView) {
            ((ImageView) bg).setImageURI(Uri.parse(uriString));
        } else if (color != 0) {
            bg.setBackgroundColor(color);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
        // Rebinds every row when the screen comes back, so time labels, status and read marks are
        // redrawn.
        adapter.notifyDataSetChanged();
    }

    public void onStop() {
    }

    public void onDestroy() {
        // Unregisters the same three observers the constructor registered, then stops every row
        // timer.
        registerObservers(false);
        adapter.cancelTimers();
    }

    // ------------------------------------------------------------ row events

    @Override
    public boolean onViewHolderLongClick(View clickView, View viewHolderView, final IMMessage item) {
        // When long clicks are disabled, returning true still consumes the event, so nothing else
        // reacts to it.
        if (!container.proxy.isLongClickEnabled()) {
            return true;
        }
        // Copy is offered only for text with content. Then index 0 is copy and 1 is delete;
        // otherwise the single choice at 0 is delete, which the else branch also handles.
        final boolean text = item.getMsgType() == MsgTypeEnum.text && !TextUtils.isEmpty(item.getContent());
        String[] choices = text ? new String[]{"复制", "删除"} : new String[]{"删除"};
        new AlertDialog.Builder(container.activity)
                .setItems(choices, (dialog, which) -> {
                    if (text && which == 0) {
                        ClipboardManager cm = (ClipboardManager) container.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cm != null) {
                            cm.setPrimaryClip(ClipData.newPlainText(null, item.getContent()));
                        }
                    } else {
                        deleteItem(item);
                    }
                })
                .show();
        return true;
    }

    private void deleteItem(IMMessage item) {
        // Removes the message from local history first, then drops its row if it is still in the
        // list.
        NIMClient.getService(MsgService.class).deleteChattingHistory(item);
        int i = adapter.indexOf(item.getUuid());
        if (i >= 0) {
            items.remove(i);
            adapter.notifyItemRemoved(i);
        }
    }

    @Override
    public void onFailedBtnClick(IMMessage resendMessage) {
        // Only sent messages are resent; a click on a failed received message does nothing.
        if (resendMessage.getDirect() == MsgDirectionEnum.Out) {
            container.proxy.sendMessage(resendMessage, null);
        }
    }

    @Override
    public void onAudioPlay() {
        // This callback and the four below pass the row's request on to container.proxy unchanged.
        container.proxy.setAudioPlayMode();
    }

    @Override
    public void showQuweiLayout() {
        container.proxy.showQuweiLayout();
    }

    @Override
    public void updateEnergyQMDBeanCoin(int coin) {
        container.proxy.updateEnergyQMDBeanCoin(coin);
    }

    @Override
    public void showGiftMsgDialog(String imageUrl, String title, String content) {
        container.proxy.showGiftMsgDialog(imageUrl, title, content);
    }

    @Override
    public void onAVChatItemClick(CallType callType) {
        container.proxy.startAudioVideoCall(callType);
    }

    // ------------------------------------------------------------ local messages

    @Override
    public void onAddMessage(IMMessage message) {
        // A single local message goes through onIncomingMessage, so it gets the same session,
        // duplicate and notification filtering.
        List<IMMessage> one = new ArrayList<>();
        one.add(message);
        onIncomingMessage(one);
    }

    @Override
    public void onClearMessages(String account) {
        // Clears the list only when the cleared account is this chat's account; null is ignored.
        if (account != null && account.equals(container.account)) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
    }
}
