/*
 * Builds and fills one row of the message list. getView must run first: it inflates the common
 * frame, puts the subclass layout inside the content container and calls inflateContentView. bind
 * then sets time, avatars, status, gravity, listeners and read mark before bindContentView, so the
 * subclass has the last word. Subclasses provide the layout and binding through the abstract
 * methods and change the frame by overriding hooks such as isMiddleItem, isFillScreen, the bubble
 * methods and the click handlers. The time, read mark and long-click forwarding need the adapter
 * set; without it they stay hidden or inactive.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * One row of the message list: the common frame (time, avatars, status, read receipt) of layout
 * nim_message_item, with the content of the subclass (getContentResId) inside message_item_content.
 */
public abstract class MsgViewHolderBase {
    /**
     * Set in getView from the parent list.
     */
    protected Context context;
    protected View view;
    /**
     * The message of the current bind; rows are reused, so it changes on each bind.
     */
    protected IMMessage message;
    /**
     * Set by MsgAdapter before getView.
     */
    protected MsgAdapter adapter;

    protected TextView timeTextView;
    protected HeadImageView avatarLeft;
    protected HeadImageView avatarRight;
    protected TextView nameTextView;
    protected LinearLayout bodyLayout;
    protected FrameLayout contentContainer;
    protected View alertButton;
    protected ProgressBar progressBar;
    protected TextView readReceiptTextView;

    /**
     * Rebuilt on every bind; it asks onItemLongClick first, then the list's listener.
     */
    protected View.OnLongClickListener longClickListener;

    /** The layout of the content. */
    protected abstract int getContentResId();

    /** Looks up the views of the content. */
    protected abstract void inflateContentView();

    /** Shows the message in the content. */
    protected abstract void bindContentView();

    /** A row centred across the list, without avatars (tips, notices). */
    protected boolean isMiddleItem() {
        // A middle row has no avatar, bubble, progress spinner or read mark, and horizontal
        // padding of 0.
        return false;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    /** True if the click was handled here and the list should do nothing more. */
    protected boolean onItemLongClick() {
        // Returning true stops the long click from reaching the list's listener.
        return false;
    }

    protected void onItemClick() {
    }

    /** The content takes the whole width of the row. */
    public boolean isFillScreen() {
        // A full-width row hides the avatar, widens the body to match the parent and gets padding
        // of 0.
        return false;
    }

    public boolean isDefaultPadding() {
        // Returning false leaves the content container's padding untouched.
        return true;
    }

    /** The bubble of received messages (a row may return 0 for none). */
    protected int leftBackground() {
        return DrawableResources.nim_message_item_left;
    }

    /** The bubble of sent messages (a row may return 0 for none). */
    protected int rightBackground() {
        return DrawableResources.nim_message_item_right;
    }

    /** Called once the bubble of the row is set. */
    protected void setBubbleCallback(boolean isReceivedMessage) {
    }

    /** Called once a bubble with its own size and padding (dp) is set. */
    protected void setBubbleCallback(int width, int height, int leftPadding, int topPadding) {
    }

    protected void setBubbleTextColor(View bodyView, boolean isMiddleItem) {
        if (bodyView instanceof TextView) {
            ((TextView) bodyView).setTextColor(isReceivedMessage() || isMiddleItem ? 0xff333333 : 0xffffffff);
        }
    }

    /** The row leaves the screen. */
    public void reclaim() {
    }

    public MsgAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MsgAdapter adapter) {
        this.adapter = adapter;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        // Unchecked cast: a view of the wrong type fails with ClassCastException at the caller's
        // assignment.
        return (T) view.findViewById(id);
    }

    protected <T extends View> T findView(int id) {
        return findViewById(id);
    }

    // ------------------------------------------------------------ frame

    /** Builds the row: the frame and, inside it, the content. */
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        context = parent.getContext();
        view = inflater.inflate(LayoutRes.nim_message_item, parent, false);
        timeTextView = findViewById(ViewIds.message_item_time);
        avatarLeft = findViewById(ViewIds.message_item_portrait_left);
        avatarRight = findViewById(ViewIds.message_item_portrait_right);
        nameTextView = findViewById(ViewIds.message_item_nickname);
        bodyLayout = findViewById(ViewIds.message_item_body);
        contentContainer = findViewById(ViewIds.message_item_content);
        alertButton = findViewById(ViewIds.message_item_alert);
        progressBar = findViewById(ViewIds.message_item_progress);
        readReceiptTextView = findViewById(ViewIds.textViewAlreadyRead);
        int content = getContentResId();
        // A content layout of 0 adds nothing; otherwise the layout is attached inside the content
        // container.
        if (content != 0 && contentContainer != null) {
            inflater.inflate(content, contentContainer, true);
        }
        inflateContentView();
        return view;
    }

    /** Shows the message in the row. */
    public void bind(IMMessage message) {
        // The message is stored first because every step reads it. The content is bound last, so
        // its changes to the frame take effect.
        this.message = message;
        setTime();
        setHeadImages();
        setStatus();
        setLayoutDirection();
        setListeners();
        setReadReceipt();
        bindContentView();
    }

    private void setTime() {
        if (timeTextView == null) {
            return;
        }
        // With no adapter, the time is always hidden.
        if (adapter != null && adapter.needShowTime(message)) {
            timeTextView.setVisibility(View.VISIBLE);
            timeTextView.setText(TimeUtil.getTimeShowString(message.getTime(), false));
        } else {
            timeTextView.setVisibility(View.GONE);
        }
    }

    private void setHeadImages() {
        // The avatar on the sender's side (left for received, right for sent) may show; the other
        // side's avatar and the nickname are always hidden.
        boolean show = isShowHeadImage() && !isMiddleItem() && !isFillScreen();
        HeadImageView shown = isReceivedMessage() ? avatarLeft : avatarRight;
        HeadImageView hidden = isReceivedMessage() ? avatarRight : avatarLeft;
        if (hidden != null) {
            hidden.setVisibility(View.GONE);
        }
        if (shown != null) {
            shown.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                shown.loadBuddyAvatar(message.getFromAccount());
            }
        }
        if (nameTextView != null) {
            nameTextView.setVisibility(View.GONE);
        }
    }

    private void setStatus() {
        MsgStatusEnum status = message.getStatus();
        if (alertButton != null) {
            // The alert button appears only for sent messages that failed.
            alertButton.setVisibility(status == MsgStatusEnum.fail && !isReceivedMessage() ? View.VISIBLE : View.GONE);
        }
        if (progressBar != null) {
            // The spinner shows while sending or while the attachment transfers, but never on
            // middle rows.
            boolean busy = status == MsgStatusEnum.sending || message.getAttachStatus() == AttachStatusEnum.transferring;
            progressBar.setVisibility(busy && !isMiddleItem() ? View.VISIBLE : View.GONE);
        }
    }

    private void setLayoutDirection() {
        if (bodyLayout == null) {
            return;
        }
        // Middle rows are centred; received rows go to the start and sent rows to the end.
        int gravity = isMiddleItem() ? Gravity.CENTER_HORIZONTAL
                : isReceivedMessage() ? Gravity.START : Gravity.END;
        bodyLayout.setGravity(gravity);
        ViewGroup.LayoutParams lp = bodyLayout.getLayoutParams();
        // Only LinearLayout and FrameLayout parameters take a gravity; other parameter types keep
        // just the layout's own gravity.
        if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).gravity = gravity;
        } else if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).gravity = gravity;
        }
        if (isFillScreen() && lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        bodyLayout.setLayoutParams(lp);
        if (contentContainer != null && isDefaultPadding()) {
            // 6 dp of horizontal padding, converted to pixels by ScreenUtil; 0 for middle and
            // full-width rows.
            int h = isMiddleItem() || isFillScreen() ? 0 : ScreenUtil.dip2px(6);
            contentContainer.setPadding(h, 0, h, 0);
        }
    }

    private void setListeners() {
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClick()) {
                    return true;
                }
                // The listener reads the message field when it is called, so it always acts on the
                // message of the latest bind; without an adapter or a listener it returns false.
                return adapter != null && adapter.getEventListener() != null
                        && adapter.getEventListener().onViewHolderLongClick(contentContainer, view, message);
            }
        };
        if (contentContainer != null) {
            contentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick();
                }
            });
            contentContainer.setOnLongClickListener(longClickListener);
        }
        if (alertButton != null) {
            alertButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The failed-message button is handed to the list; MessageListPanel resends
                    // only sent messages.
                    if (adapter != null && adapter.getEventListener() != null) {
                        adapter.getEventListener().onFailedBtnClick(message);
                    }
                }
            });
        }
        View.OnClickListener avatarClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar clicks go to the UIKit session listener, if one is set.
                if (NimUIKitImpl.getSessionListener() != null) {
                    NimUIKitImpl.getSessionListener().onAvatarClicked(context, message);
                }
            }
        };
        if (avatarLeft != null) {
            avatarLeft.setOnClickListener(avatarClick);
        }
        if (avatarRight != null) {
            avatarRight.setOnClickListener(avatarClick);
        }
    }

    private void setReadReceipt() {
        if (readReceiptTextView == null) {
            return;
        }
        // The read mark shows only on the latest sent message the other side has read, so at most
        // one row shows it.
        boolean show = !isReceivedMessage() && !isMiddleItem() && message.isRemoteRead()
                && adapter != null && adapter.isLastReadMessage(message);
        readReceiptTextView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // ------------------------------------------------------------ helpers for the contents

    /** Puts the avatar level with the top of the content. */
    protected void setAvatarImageTopMargin() {
        // Sets the top margin of both avatars to 0 when their layout parameters carry margins.
        for (ImageView avatar : new ImageView[]{avatarLeft, avatarRight}) {
            if (avatar != null && avatar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) avatar.getLayoutParams()).topMargin = 0;
            }
        }
    }

    protected void setGravity(View view, int gravity) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // For other parameter types, a TextView falls back to its own text gravity.
        if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).gravity = gravity;
        } else if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).gravity = gravity;
        } else if (view instanceof TextView) {
            ((TextView) view).setGravity(gravity);
        }
        view.setLayoutParams(lp);
    }

    /** Fetches the attachment of the message when it is not on this device yet. */
    protected void downloadAttachment() {
        // Downloads only file attachments that have no local path and are not already
        // transferring.
        if (message.getAttachment() instanceof FileAttachment
                && ((FileAttachment) message.getAttachment()).getPath() == null
                && message.getAttachStatus() != AttachStatusEnum.transferring) {
            NIMClient.getService(MsgService.class).downloadAttachment(message, false);
        }
    }

    /**
     * The default bubble: the background of the side, the text colour, then setBubbleCallback.
     */
    protected void setDefaultInfo(View bodyView, TextView textView) {
        // No bubble for middle rows; otherwise the side's resource, where 0 from a hook means no
        // background.
        int bg = isMiddleItem() ? 0 : isReceivedMessage() ? leftBackground() : rightBackground();
        if (bg != 0 && bodyView != null) {
            bodyView.setBackgroundResource(bg);
        }
        if (textView != null) {
            setBubbleTextColor(textView, isMiddleItem());
        }
        // Runs even when no background was set.
        setBubbleCallback(isReceivedMessage());
    }

    /**
     * The bubble the sender chose. No bubble skins are stored for users here, so every row gets
     * the default bubble.
     */
    protected void getBubbleInfo(View bodyView, View textView) {
        // The text colour is applied only when the second view is a TextView.
        setDefaultInfo(bodyView, textView instanceof TextView ? (TextView) textView : null);
    }
}
