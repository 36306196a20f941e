/*
 * Shows a bottom popup with a text field for sending a room message. showInput displays it,
 * prefills an optional @mention, appends the room id and opens the keyboard after a short delay.
 * The Enter key and the send button both lead to sendMessage, which hands non-empty text to the
 * controller and closes the window. The ready flag links the keyboard listener to that delayed
 * open, so closing the keyboard dismisses the window only after it has been opened.
 */
package com.mt.voice.room.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beltetix.quyouchat.base.ui.view.SmoothInputLayout;
import com.beltetix.quyouchat.live.state.LiveRoomHolder;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.voice.room.contract.Control;
import com.tendcloud.dot.DotOnclickListener;

import app.ui.ids.AnimationRes;
import app.ui.ids.LayoutIds;
import app.ui.ids.StringRes;
import app.ui.ids.ViewIds;

public class RoomInputWindow extends PopupWindow implements View.OnClickListener {
    private final View rootView;
    private final Context appContext;

    /**
     * False until the delayed keyboard open in showInput runs, and reset by hideWindow. While it
     * is false, keyboard-hide events are ignored.
     */
    private boolean ready = false;
    private final Control chatController;

    private View inputLayout;
    private SmoothInputLayout smoothInputLayout;
    private EditText inputEdit;

    public RoomInputWindow(Context context, Control controller) {
        super(context);

        chatController = controller;
        appContext = context;

        rootView = LayoutInflater.from(context).inflate(LayoutIds.live_pw_voice_room_input, null);
        setContentView(rootView);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(AnimationRes.FlowerAnimBottom);

        initViews();
    }

    /**
     * Also called from dismiss. By then isShowing is false, so it does not call dismiss again and
     * no loop forms.
     */
    private void hideWindow() {
        ready = false;
        smoothInputLayout.closeKeyboard(true);
        if (isShowing()) {
            dismiss();
        }
    }

    private void initViews() {
        smoothInputLayout = rootView.findViewById(ViewIds.smooth_input_layout);
        smoothInputLayout.setOnKeyboardChangeListener(new SmoothInputLayout.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChanged(boolean show) {
                // Hiding the keyboard closes the window only when ready is true and
                // isInputPaneVisible reports false.
                if (ready && !show && !smoothInputLayout.isInputPaneVisible()) {
                    hideWindow();
                }
            }
        });

        View inputTop = rootView.findViewById(ViewIds.voice_room_input_top);
        inputTop.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        inputLayout = rootView.findViewById(ViewIds.voice_room_input_layout);
        inputEdit = rootView.findViewById(ViewIds.voice_room_input_edittext);
        inputEdit.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        inputEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = inputEdit.getSelectionStart();
                selectionEnd = inputEdit.getSelectionEnd();
                // Beyond 40 characters, with the cursor past the start, the character just before
                // the cursor is removed, so a 41st character typed at the end is deleted again.
                // The setText call reruns this watcher with 40 characters, which ends the check.
                if (temp.toString().length() > 40 && selectionStart > 0) {
                    ChatUtils.showToast(appContext.getResources().getString(StringRes.live_input_tips));
                    s.delete(selectionStart - 1,selectionEnd);
                    inputEdit.setText(s);
                    inputEdit.setSelection(s.length());
                }
            }
        });
        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Some editor actions arrive without a key event, and those are left to default
                // handling.
                if (event == null) {
                    return false;
                }
                // Enter is consumed on both down and up, but the message is sent only on up, so
                // one press sends once.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        sendInput();
                    }
                    return true;
                }
                return false;
            }

        });

        TextView inputSend = rootView.findViewById(ViewIds.voice_room_input_send_btn);
        inputSend.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }

    private void sendInput() {
        String inputText = inputEdit.getText().toString().trim();
        sendMessage(inputText);
    }

    /**
     * Blank or whitespace-only input, already trimmed by sendInput, only shows a toast and keeps
     * the window open.
     */
    private void sendMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            ChatUtils.showToast("消息内容不能为空");
        } else {
            chatController.getListener().getSender().loadRoomNotice(message);
            clearInput();
            hideWindow();
        }
    }
    private void prefillMention(String mentionName) {
        if (!TextUtils.isEmpty(mentionName)) {
            mentionName = String.valueOf("@" + mentionName + " ");
            inputEdit.setText(mentionName);
            inputEdit.setSelection(mentionName.length());
        }
        inputLayout.setVisibility(View.VISIBLE);

    }

    /**
     * hideWindow runs after every dismiss, including the ones the focusable popup triggers on an
     * outside touch, so the keyboard closes and ready resets.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        hideWindow();
    }

    public void clearInput() {
        inputEdit.setText("");
    }

    /**
     * The room id, when set, is appended after any mention text. The keyboard opens 225ms after
     * the popup shows, and ready is set in the same step, so the listener cannot close the window
     * before then.
     */
    public void showInput(View anchor, int gravity, int x, int y, String mentionName) {
        showAtLocation(anchor, gravity, x, y);
        prefillMention(mentionName);
        String rid = LiveRoomHolder.getInstance().getRoomId();
        if (!TextUtils.isEmpty(rid)) {
            inputEdit.append(rid);
        }
        rootView.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        ready = true;
                        smoothInputLayout.showKeyboard();
                    }
                }
                , 225);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.voice_room_input_top) {
            dismiss();
        } else if (id == ViewIds.voice_room_input_edittext) {
            smoothInputLayout.showKeyboard();
        } else if (id == ViewIds.voice_room_input_send_btn) {
            sendInput();
        }
    }
}
