/*
 * Connects a chat's input area to its Container. It sends typed text, shows at most one of the
 * gift, topic and emoji panels at a time, and routes activity results back to the action that
 * started them. Every listener reads the container field when it runs, so reload switches all of
 * them to a new chat at once. Actions get their index and container in initActions, and that index
 * is what onActivityResult decodes from a request code. onDestroy unregisters the gift listener
 * that loadGifts registered.
 */
package com.netease.nim.uikit.business.session.module.input;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.Gift;
import com.beltetix.quyouchat.chat.action.AudioVideoCallAction;
import com.beltetix.quyouchat.dialog2.AvChatTypeDialog;
import com.beltetix.quyouchat.dialog2.TopicSelectDialog;
import com.beltetix.quyouchat.dialog2.TruthHeartDialog;
import com.beltetix.quyouchat.event.EventCallback;
import com.beltetix.quyouchat.event.ServiceLocator;
import com.beltetix.quyouchat.gift.GiftHolder;
import com.beltetix.quyouchat.gift.GiftSource;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.ImageAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.child.IInputChildView;
import com.netease.nim.uikit.business.session.module.child.InputChildStrategy;
import com.netease.nim.uikit.business.session.module.gift.GiftPagerAdapter;
import com.netease.nim.uikit.business.session.helper.MessageContentHelper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valnezo.sdk.model.DTImage;
import com.valnezo.store.ValnezoStore;
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener;
import com.valnezo.store.visible.messaging.DTStoreSticker;
import com.valnezo.store.widget.DTStoreEditView;
import com.valnezo.store.widget.DTStoreKeyboard;

import java.util.ArrayList;
import java.util.List;

/**
 * The input area of a chat: the text box with its send button (editTextMessage,
 * buttonSendMessage), the row of buttons below it (built by InputChildStrategy inside the
 * LinearLayout messageActivityLayout) and the gift, topic and emoji panels (im_gift_layout,
 * im_bottom_layout_topic, emoticon_picker_view: the store SDK's keyboard, opened by StickerAction).
 */
public class InputPanel implements IInputChildView {
    /**
     * Not final: reload replaces it, and the click lambdas pick up the new value at click time.
     */
    private Container container;
    private final View rootView;
    private final Activity activity;
    /**
     * An action's position in this list is its index in request codes, so the order must not
     * change after initActions.
     */
    private final List<BaseAction> actions;
    private SessionCustomization customization;

    private final EditText messageEditText;
    private final View sendButton;
    private final View giftLayout;
    private final View topicLayout;
    private final View emojiLayout;
    private DTStoreKeyboard emojiKeyboard;
    private boolean recording;
    private String backpackGiftId;
    private int backpackNum;
    /**
     * Built on the first opening of the gift panel. While it is non-null, later openings skip
     * loading.
     */
    private ViewPager giftPager;
    private EventCallback<GiftHolder> giftListener;

    public InputPanel(Container container, View rootView, List<BaseAction> actions, Activity activity) {
        this.container = container;
        this.rootView = rootView;
        this.activity = activity;
        // A null list becomes empty, so the loops and size checks below need no null test.
        this.actions = actions != null ? actions : new ArrayList<>();
        messageEditText = rootView.findViewById(ViewIds.editTextMessage);
        sendButton = rootView.findViewById(ViewIds.buttonSendMessage);
        giftLayout = rootView.findViewById(ViewIds.im_gift_layout);
        topicLayout = rootView.findViewById(ViewIds.im_bottom_layout_topic);
        emojiLayout = rootView.findViewById(ViewIds.emoticon_picker_view);
        View bottom = rootView.findViewById(ViewIds.messageActivityLayout);
        // The button row is built only into a LinearLayout that already has children.
        if (bottom instanceof LinearLayout && ((ViewGroup) bottom).getChildCount() > 0) {
            InputChildStrategy.createInputChildView((ViewGroup) bottom, this);
        }
        initTextInput();
        // Emoji, GIF search and sticker sending are wired only when the layout's text box is the
        // store SDK's own view.
        if (messageEditText instanceof DTStoreEditView) {
            initValnezoStore();
        }
        initActions();
        initQuwei();
    }

    /** The fun panel: a topic card to send, or an invitation to truth-or-dare. */
    private void initQuwei() {
        View topic = rootView.findViewById(ViewIds.im_huati_bottom_big_btn);
        if (topic != null) {
            // Each dialog gets the container current at the moment of the tap.
            topic.setOnClickListener(v -> new TopicSelectDialog(activity, container, true).show());
        }
        View truth = rootView.findViewById(ViewIds.im_truewords_bottom_big_btn);
        if (truth != null) {
            truth.setOnClickListener(v -> new TruthHeartDialog(container, activity, container.account, null).show());
        }
    }

    private void initTextInput() {
        if (sendButton != null) {
            sendButton.setOnClickListener(v -> onTextMessageSendButtonPressed());
        }
        if (messageEditText != null) {
            messageEditText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    // Gaining focus closes any open panel, so the keyboard and a panel are not
                    // shown together.
                    hidePanels();
                    container.proxy.onInputPanelExpand();
                }
            });
            messageEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (sendButton != null) {
                        // Enabled only for text with a non-blank character. For example "  "
                        // leaves the button disabled.
                        sendButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
                    }
                }
            });
            if (sendButton != null) {
                // Disabled until the first edit, whatever the box holds.
                sendButton.setEnabled(false);
            }
        }
    }

    private void initActions() {
        for (int i = 0; i < actions.size(); i++) {
            // For example, the second action (i = 1) turns code 4 into (2 << 8) + 4 = 516.
            actions.get(i).setIndex(i);
            actions.get(i).setContainer(container);
        }
    }

    public void setCustomization(SessionCustomization customization) {
        this.customization = customization;
    }

    public void reload(Container container, SessionCustomization customization) {
        // Set first, so initActions hands the new container to every action.
        this.container = container;
        setCustomization(customization);
        initActions();
        resetInputText();
        hidePanels();
    }

    private void onTextMessageSendButtonPressed() {
        String text = messageEditText.getText().toString();
        // Blank text sends nothing. Other text is sent as typed, spaces included.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(container.account, container.sessionType, text);
        container.proxy.sendMessage(message, null);
    }

    public void resetInputText() {
        if (messageEditText != null) {
            messageEditText.setText("");
        }
    }

    /** Hides the keyboard and the panels; immediately is ignored (there is no animation). */
    public boolean collapse(boolean immediately) {
        // True only if a panel was visible before the call. An open keyboard alone does not count.
        boolean was = isPanelShown();
        hideInputKeyBord();
        hidePanels();
        return was;
    }

    private boolean isPanelShown() {
        return (giftLayout != null && giftLayout.getVisibility() == View.VISIBLE)
                || (topicLayout != null && topicLayout.getVisibility() == View.VISIBLE)
                || (emojiLayout != null && emojiLayout.getVisibility() == View.VISIBLE);
    }

    private void hidePanels() {
        hidePanelsBut(null);
    }

    private void hidePanelsBut(View shown) {
        // Hides every panel except the one given. A null argument hides all three.
        for (View panel : new View[]{giftLayout, topicLayout, emojiLayout}) {
            if (panel != null && panel != shown) {
                panel.setVisibility(View.GONE);
            }
        }
    }

    public void hideInputKeyBord() {
        if (messageEditText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        }
        // Dropping focus lets the focus listener run again the next time the box is tapped.
        messageEditText.clearFocus();
    }

    public boolean isRecording() {
        return recording;
    }

    public void showGiftLayout() {
        hideInputKeyBord();
        // Unlike the topic and emoji panels, the gift panel is always shown, never toggled off.
        hidePanelsBut(giftLayout);
        if (giftLayout != null) {
            giftLayout.setVisibility(View.VISIBLE);
            container.proxy.onInputPanelExpand();
            loadGifts();
        }
    }

    /** The chat's gifts (GiftSource's IM gifts), 8 to a page; a tap sends one of the gift. */
    private void loadGifts() {
        // Returns early once the pager exists, and does nothing if the gift layout is not a
        // ViewGroup.
        if (giftPager != null || !(giftLayout instanceof ViewGroup)) {
            return;
        }
        giftPager = new ViewPager(activity);
        giftPager.setId(View.generateViewId());
        ((ViewGroup) giftLayout).addView(giftPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        giftListener = new EventCallback<GiftHolder>() {
            @Override
            public void onEvent(GiftHolder holder) {
                List<List<Gift>> pages = new ArrayList<>();
                List<Gift> gifts = holder.getGifts() != null ? holder.getGifts() : new ArrayList<>();
                // Splits the gifts into pages of 8. For example, 19 gifts give pages 0–7, 8–15 and
                // 16–18.
                for (int i = 0; i < gifts.size(); i += 8) {
                    pages.add(gifts.subList(i, Math.min(i + 8, gifts.size())));
                }
                giftPager.setAdapter(new GiftPagerAdapter(pages, (parent, view, position, id) -> {
                    // The tapped grid's tag is read as its page number, and position as the gift's
                    // place on that page.
                    Gift gift = pages.get((Integer) parent.getTag()).get(position);
                    // Sends one of the gift at its coin price, with source 0.
                    container.proxy.sendGiftMessage("" + gift.getGiftid(), 1, gift.getCoin(), gift.getName(), 0);
                }));
            }
        };
        // The listener is registered before the gifts are requested. onDestroy removes it by
        // passing false.
        ServiceLocator.getService(GiftSource.class).setImGiftListener(giftListener, true);
        ServiceLocator.getService(GiftSource.class).requestImGifts();
    }

    public void showQuweiLayout() {
        hideInputKeyBord();
        hidePanelsBut(topicLayout);
        if (topicLayout != null) {
            // A second tap on the button hides the topic panel again.
            topicLayout.setVisibility(topicLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            container.proxy.onInputPanelExpand();
        }
    }

    /**
     * The store SDK's emoji/sticker keyboard (built on first use); tapping again closes it.
     */
    public void showEmojiLayout() {
        hideInputKeyBord();
        hidePanelsBut(emojiLayout);
        // If the emoji layout is not a ViewGroup, nothing opens and the proxy is not told.
        if (!(emojiLayout instanceof ViewGroup)) {
            return;
        }
        if (emojiKeyboard == null) {
            emojiKeyboard = new DTStoreKeyboard(activity);
            ((ViewGroup) emojiLayout).addView(emojiKeyboard, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The keyboard is handed to the SDK on every opening, not only when it is created.
        ValnezoStore.setKeyboard(emojiKeyboard);
        emojiLayout.setVisibility(emojiLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // Called on closing as well as on opening.
        container.proxy.onInputPanelExpand();
    }

    /**
     * Once per chat with the SDK's input box: the store SDK types emojis into it, searches GIFs
     * for what is typed there, and hands the stickers and GIFs sent from it to this chat.
     */
    private void initValnezoStore() {
        // The store SDK types emojis into this box and searches GIFs for its text.
        ValnezoStore.setEditText((DTStoreEditView) messageEditText);
        ValnezoStore.setupSearchPopupAboveView(messageEditText, (DTStoreEditView) messageEditText);
        ValnezoStore.setSendMessageListener(new DTStoreSendMessageListener() {
            @Override
            public void onSendDTImage(DTImage image) {
                // Kind 2 is a GIF image: its content is the image's address, or null when no image
                // comes.
                IMMessage message = MessageContentHelper.createCustomBQMMValneZoMessage(container.account,
                        container.sessionType, 2, image != null ? image.getImage() : null, null, image);
                container.proxy.sendMessage(message, null);
            }

            @Override
            public void onSendSticker(DTStoreSticker sticker) {
                // Kind 1 is a sticker: its code and text go into the message.
                IMMessage message = MessageContentHelper.createCustomBQMMValneZoMessage(container.account,
                        container.sessionType, 1, sticker.getCode(), sticker.getText(), null);
                container.proxy.sendMessage(message, null);
            }
        });
    }

    /** The balance changed: the gift panel shows it anew next time it opens. */
    public void updateGiftCoin() {
        // A hidden panel is not redrawn here.
        if (giftLayout != null && giftLayout.getVisibility() == View.VISIBLE) {
            giftLayout.invalidate();
        }
    }

    /** A gift of the backpack was used: what is left of it. */
    public void updateBackpack(String giftId, int num) {
        // Only stored; nothing shown is redrawn.
        backpackGiftId = giftId;
        backpackNum = num;
    }

    public void updateBackpack(int giftId, int num) {
        updateBackpack(String.valueOf(giftId), num);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Decodes what makeRequestCode built. For example, 516 gives index 1 and code 4, while any
        // code below 256 gives -1 and is ignored.
        int index = (requestCode >> 8) - 1;
        if (index < 0 || index >= actions.size()) {
            return;
        }
        actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
    }

    public void onPause() {
        hideInputKeyBord();
    }

    public void onDestroy() {
        recording = false;
        // Without this, GiftSource would keep calling into this panel after the screen is gone.
        if (giftListener != null) {
            ServiceLocator.getService(GiftSource.class).setImGiftListener(giftListener, false);
        }
    }

    // ------------------------------------------------------------ the row of buttons

    @Override
    public void onAvChatClick() {
        new AvChatTypeDialog(activity, type -> {
            for (BaseAction a : actions) {
                // Every call action of the chosen type is clicked, not just the first.
                if (a instanceof AudioVideoCallAction && ((AudioVideoCallAction) a).getCallType() == type) {
                    a.onClick();
                }
            }
        }, null, null).show();
    }

    @Override
    public void onPictureClick() {
        // Only the first ImageAction of the list is clicked.
        for (BaseAction a : actions) {
            if (a instanceof ImageAction) {
                a.onClick();
                return;
            }
        }
    }

    @Override
    public void onGiftClick() {
        showGiftLayout();
    }

    @Override
    public void onGameCLick() {
        showQuweiLayout();
    }

    @Override
    public void onMoreClick() {
        chooseAction(actions);
    }

    private void chooseAction(final List<BaseAction> choices) {
        // An empty list does nothing, and a single action runs without a dialog.
        if (choices.isEmpty()) {
            return;
        }
        if (choices.size() == 1) {
            choices.get(0).onClick();
            return;
        }
        String[] titles = new String[choices.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = activity.getString(choices.get(i).getTitleId());
        }
        // The row tapped (which) is the index into choices, since titles were built in that order.
        new AlertDialog.Builder(activity)
                .setItems(titles, (dialog, which) -> choices.get(which).onClick())
                .show();
    }
}
