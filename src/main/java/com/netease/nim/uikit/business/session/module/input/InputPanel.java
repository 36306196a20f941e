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
import android.widget.LinearLayout;

import com.beltetix.quyouchat.ViewIds;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.ImageAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.child.IInputChildView;
import com.netease.nim.uikit.business.session.module.child.InputChildStrategy;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The input area of a chat: the text box with its send button (editTextMessage,
 * buttonSendMessage), the row of buttons below it (built by InputChildStrategy inside the
 * LinearLayout messageActivityLayout) and the gift and topic panels (im_gift_layout,
 * im_bottom_layout_topic).
 */
public class InputPanel implements IInputChildView {
    private Container container;
    private final View rootView;
    private final Activity activity;
    private final List<BaseAction> actions;
    private SessionCustomization customization;

    private final EditText messageEditText;
    private final View sendButton;
    private final View giftLayout;
    private final View topicLayout;
    private boolean recording;
    private String backpackGiftId;
    private int backpackNum;

    public InputPanel(Container container, View rootView, List<BaseAction> actions, Activity activity) {
        this.container = container;
        this.rootView = rootView;
        this.activity = activity;
        this.actions = actions != null ? actions : new ArrayList<>();
        messageEditText = rootView.findViewById(ViewIds.editTextMessage);
        sendButton = rootView.findViewById(ViewIds.buttonSendMessage);
        giftLayout = rootView.findViewById(ViewIds.im_gift_layout);
        topicLayout = rootView.findViewById(ViewIds.im_bottom_layout_topic);
        View bottom = rootView.findViewById(ViewIds.messageActivityLayout);
        if (bottom instanceof LinearLayout && ((ViewGroup) bottom).getChildCount() > 0) {
            InputChildStrategy.createInputChildView((ViewGroup) bottom, this);
        }
        initTextInput();
        initActions();
    }

    private void initTextInput() {
        if (sendButton != null) {
            sendButton.setOnClickListener(v -> onTextMessageSendButtonPressed());
        }
        if (messageEditText != null) {
            messageEditText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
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
                        sendButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
                    }
                }
            });
            if (sendButton != null) {
                sendButton.setEnabled(false);
            }
        }
    }

    private void initActions() {
        for (int i = 0; i < actions.size(); i++) {
            actions.get(i).setIndex(i);
            actions.get(i).setContainer(container);
        }
    }

    public void setCustomization(SessionCustomization customization) {
        this.customization = customization;
    }

    public void reload(Container container, SessionCustomization customization) {
        this.container = container;
        setCustomization(customization);
        initActions();
        resetInputText();
        hidePanels();
    }

    private void onTextMessageSendButtonPressed() {
        String text = messageEditText.getText().toString();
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
        boolean was = isPanelShown();
        hideInputKeyBord();
        hidePanels();
        return was;
    }

    private boolean isPanelShown() {
        return (giftLayout != null && giftLayout.getVisibility() == View.VISIBLE)
                || (topicLayout != null && topicLayout.getVisibility() == View.VISIBLE);
    }

    private void hidePanels() {
        if (giftLayout != null) {
            giftLayout.setVisibility(View.GONE);
        }
        if (topicLayout != null) {
            topicLayout.setVisibility(View.GONE);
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
        messageEditText.clearFocus();
    }

    public boolean isRecording() {
        return recording;
    }

    public void showGiftLayout() {
        hideInputKeyBord();
        if (topicLayout != null) {
            topicLayout.setVisibility(View.GONE);
        }
        if (giftLayout != null) {
            giftLayout.setVisibility(View.VISIBLE);
            container.proxy.onInputPanelExpand();
        }
    }

    public void showQuweiLayout() {
        hideInputKeyBord();
        if (giftLayout != null) {
            giftLayout.setVisibility(View.GONE);
        }
        if (topicLayout != null) {
            topicLayout.setVisibility(topicLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            container.proxy.onInputPanelExpand();
        }
    }

    /** The balance changed: the gift panel shows it anew next time it opens. */
    public void updateGiftCoin() {
        if (giftLayout != null && giftLayout.getVisibility() == View.VISIBLE) {
            giftLayout.invalidate();
        }
    }

    /** A gift of the backpack was used: what is left of it. */
    public void updateBackpack(String giftId, int num) {
        backpackGiftId = giftId;
        backpackNum = num;
    }

    public void updateBackpack(int giftId, int num) {
        updateBackpack(String.valueOf(giftId), num);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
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
    }

    // ------------------------------------------------------------ the row of buttons

    @Override
    public void onAvChatClick() {
        List<BaseAction> calls = new ArrayList<>();
        for (BaseAction a : actions) {
            if (!(a instanceof ImageAction)) {
                calls.add(a);
            }
        }
        chooseAction(calls);
    }

    @Override
    public void onPictureClick() {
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
        new AlertDialog.Builder(activity)
                .setItems(titles, (dialog, which) -> choices.get(which).onClick())
                .show();
    }
}
