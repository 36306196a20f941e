/*
 * Presents the chat input bar as a full-width popup that sits above the soft keyboard, with a
 * barrage toggle, a text field limited to 40 characters and a send button. show places the popup,
 * refreshes the wallet coin and the barrage hint from the server, prefills an @mention and the
 * room id, and opens the keyboard after a short delay. Sending passes the trimmed text and a
 * barrage flag to the host, then hides the keyboard and closes the popup. A KeyboardWatcher,
 * attached per showing, closes the popup when the keyboard is hidden, and showCount lets delayed
 * close tasks tell whether the popup was reopened since they were queued.
 */
package com.beltetix.quyouchat.room.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.http.CoinResponse;
import com.beltetix.quyouchat.bean.http.RoomDanmuTipsResponse;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.live.state.LiveRoomHolder;
import com.beltetix.quyouchat.room.ui.RoomHost;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.KeyboardWatcher;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class RoomInputWindow extends PopupWindow implements View.OnClickListener {


    private View rootView;
    private View topView;
    private RoomHost callback;

    private RelativeLayout sendLayout;
    private ImageView danmuIcon;          // 弹幕开关
    private EditText inputEdit;            // 输入框
    private Button sendButton;

    /**
     * Server-provided hint used when barrage is switched on; null until loadDanmuTips succeeds.
     */
    private String danmuTips;
    /**
     * Starts false, so messages go out as mode 0 until the barrage icon is toggled.
     */
    private boolean danmuEnabled;
    private KeyboardWatcher keyboardWatcher;
    /**
     * Incremented on every showAtLocation and compared by hideKeyboardAndDismiss to ignore close
     * tasks from an earlier showing.
     */
    private int showCount;

    private Context context;

    public RoomInputWindow(Context context, RoomHost cb, WeakReference<Activity> activityRef) {
        super(context);

        rootView = LayoutInflater.from(context).inflate(LayoutRes.dialog_room_input, null);
        setContentView(rootView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // ADJUST_RESIZE together with focusable lets the popup rise with the soft keyboard and
        // take text input.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);

        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(StyleRes.FlowerAnimBottom);
        callback = cb;
        this.context = context;
        initViews();
    }

    private void loadCoin() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/user/wallet"),
                params, new JsonHttpResponseHandler(CoinResponse.class) {

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        // Only result 1 with data updates the shared coin balance in RoomManager;
                        // otherwise the old value stays.
                        if (response.getResult() == 1) {
                            CoinResponse coin=(CoinResponse) response;
                           if(coin.getData()!=null){
                               RoomManager.getInstance().setCoin(coin.getData().getCoin());
                           }
                        }
                    }

                });
    }

    private void loadDanmuTips() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/live/gift/danTips"),
                params, new JsonHttpResponseHandler(RoomDanmuTipsResponse.class) {

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        if (response.getResult() == 1) {
                            RoomDanmuTipsResponse res=(RoomDanmuTipsResponse) response;
                            if(res.getData()!=null){
                                danmuTips = res.getData().getDan_tips();
                            }
                        }
                    }
                });
    }


    private void hideKeyboard() {
        // Uses the host Activity's input service and this popup's window token; isActive skips the
        // call when no view is active in the input method.
        InputMethodManager imm = (InputMethodManager) callback.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }

    private void hideKeyboardAndDismiss() {
        hideKeyboard();

        // 延迟 225ms 后再隐藏本 PopupWindow
        final int shownAt = showCount;
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing() && shownAt == showCount) {
                    dismiss();
                }
            }
        }, 225L);
    }
    private void initViews() {
        topView = rootView.findViewById(ViewIds.live_conversation_top);
        topView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        sendLayout = rootView.findViewById(ViewIds.live_conversation_send_layout);

//      弹幕图标
        danmuIcon = rootView.findViewById(ViewIds.live_danmu_ico);
        danmuIcon.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

//    输入框
        inputEdit = rootView.findViewById(ViewIds.live_conversation_send_input);
        inputEdit.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null accepts each change unchanged; setFilters replaces any filters
                // the layout gave this field.
                return null;
            }
        };
        inputEdit.setFilters(new InputFilter[]{emojiFilter});
        inputEdit.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged, so afterTextChanged sees the text as it stands after the edit.
            private CharSequence lastText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = inputEdit.getSelectionStart();
                selectionEnd = inputEdit.getSelectionEnd();
                // Over 40 characters, the character before the cursor and any selection are
                // removed. Example: typing a 41st character with the cursor at 41 deletes 40..41,
                // leaving 40; setText fires this watcher again, now at 40, so it stops. With the
                // cursor at 0 nothing is removed.
                if (lastText.toString().length() > 40) {
                    if (selectionStart > 0) {
                        ChatUtils.showToast(context.getResources().getString(StringResourceIds.live_input_tips));
                        s.delete(selectionStart - 1, selectionEnd);
                        inputEdit.setText(s);
                        inputEdit.setSelection(s.length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText = s;
            }
        });

        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Editor actions that carry no key event, such as an IME action button, are not
                // handled here.
                if (event == null) {
                    return false;
                }
                // Enter is consumed on both down and up, but only the up event sends, so one press
                // sends once.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        sendMessage();
                    }
                    return true;
                }
                return false;
            }
        });

//    发送按钮
        sendButton = rootView.findViewById(ViewIds.live_conversation_send_btn);
        sendButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }

    private void sendMessage() {
        String text = inputEdit.getText().toString().trim();
        // An empty result after trimming shows a toast and leaves the field and popup as they are.
        if (TextUtils.isEmpty(text)) {
            ChatUtils.showToast("消息内容不能为空");
            return;
        }

        // The host receives 1 when barrage is on and 0 otherwise, together with the trimmed text.
        if (danmuEnabled) {
            callback.showRoomError(1, text);
        } else {
            callback.showRoomError(0, text);
        }
        inputEdit.setText("");

        // 发送后收起键盘并关闭输入窗口
        hideKeyboardAndDismiss();
    }


    private void prepareInput(String nickname) {
        loadCoin();
        loadDanmuTips();

        // 预填 "@昵称 "
        if (!TextUtils.isEmpty(nickname)) {
            String text = String.valueOf("@" + nickname + " ");
            inputEdit.setText(text);
            inputEdit.setSelection(text.length());
        }

        sendLayout.setVisibility(View.VISIBLE);

        // 延迟后再弹出键盘
        this.rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 225);

    }


    private void showKeyboard() {
        // Focus moves to the field first, since showSoftInput targets that view.
        inputEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputEdit, 0);
        }
    }

    private void ensureKeyboardWatcher() {
        // Attached once per showing; dismiss clears it so the next showAtLocation attaches a fresh
        // watcher to the host Activity.
        if (keyboardWatcher == null) {
            // 附着在宿主 Activity 上监听键盘
            keyboardWatcher = KeyboardWatcher.attach(callback.getActivity(), new KeyboardWatcher.Listener() {
                @Override
                public void onKeyboardShown(int heightPx) {
                }

                @Override
                public void onKeyboardHidden(int heightPx) {
                    // Any hiding of the keyboard hides the send bar and closes the popup after the
                    // usual delay.
                    if (sendLayout != null) {
                        sendLayout.setVisibility(View.INVISIBLE);
                    }
                    hideKeyboardAndDismiss();
                }
            });
        }
    }

    @Override
    public void dismiss() {

        // 收键盘 + 延迟关窗
        hideKeyboardAndDismiss();

        // 解绑键盘监听
        if (keyboardWatcher != null) {
            // Detaching the listener and dropping the watcher lets the next showing start with a
            // new one.
            keyboardWatcher.setListener(null);
            keyboardWatcher = null;
        }
        super.dismiss();
    }


    public void show(View view, int gravity, int x, int y, String author) {
        // This is the override below, so the watcher and showCount are updated before prepareInput
        // runs.
        this.showAtLocation(view, gravity, x, y);
        prepareInput(author);
        String roomid = LiveRoomHolder.getInstance().getRoomId();
        if (!TextUtils.isEmpty(roomid)) {
            // Appended after any @mention prefill: with author "A" and room id "123", the field
            // reads "@A 123".
            inputEdit.append(roomid);
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.live_conversation_top) {
            // Tapping the area above the input bar closes the popup.
            dismiss();
        } else if (id == ViewIds.live_conversation_send_input) {
            // 点击输入框不做处理
        } else if (id == ViewIds.live_conversation_send_btn) {
            sendMessage();
        } else if (id == ViewIds.live_danmu_ico) {
//            弹幕开关
            if (danmuEnabled) {
                danmuIcon.setImageDrawable(context.getResources().getDrawable(DrawableResources.live_danmaku_close));
                inputEdit.setHint(context.getResources().getString(StringResourceIds.live_msg_hint1));
                danmuEnabled = false;
            } else {
                danmuIcon.setImageDrawable(context.getResources().getDrawable(DrawableResources.live_danmaku_open));
                if (!TextUtils.isEmpty(danmuTips)) {
                    inputEdit.setHint(danmuTips);
                } else {
                    inputEdit.setHint(context.getResources().getString(StringResourceIds.live_msg_hint1));

                }
                danmuEnabled = true;
            }
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The watcher is attached and showCount bumped before the window appears, so any close
        // task queued by an earlier showing is already stale.
        ensureKeyboardWatcher();
        showCount++;
        super.showAtLocation(parent, gravity, x, y);
    }
}
