/*
 * Shows the user's greetings from the greeting library, lets them add a text greeting and toggles
 * automatic greeting. The list is fetched in onResume and again after each successful add, and
 * each fetch replaces the adapter's data. The auto-greet state is kept in prefs under
 * PREF_AUTO_GREET. The switch sends the opposite of the stored value to the server and updates
 * prefs and button only when the server answers result 1. A network failure shows the fail_to_net
 * toast and changes nothing.
 */
package com.beltetix.quyouchat.settings.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.AutoReply;
import com.beltetix.quyouchat.bean.GreetLibraryResponse;
import com.beltetix.quyouchat.greet.adapter.GreetAdapter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The user's own greetings (what "say hi" sends): the list from the greeting library, a panel to
 * add a text greeting, and the switch of automatic greeting.
 */
public class QycGreetActivity extends BaseActivity {

    /**
     * Pref key of the auto-greet state; an absent or non-Boolean value counts as on.
     */
    static final String PREF_AUTO_GREET = "setting_auto_greet";

    private GreetAdapter adapter;
    private View emptyView;
    private View addLayout;
    private EditText inputEdit;
    private TextView openButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greet);
        ((TextView) findViewById(R.id.top_title)).setText("打招呼设置");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());

        RecyclerView list = findViewById(ViewIds.greet_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; loadGreets fills it.
        adapter = new GreetAdapter(new ArrayList<AutoReply>());
        list.setAdapter(adapter);
        emptyView = findViewById(ViewIds.greet_add_empty_view);
        addLayout = findViewById(ViewIds.greet_add_layout);
        inputEdit = findViewById(ViewIds.greet_input_edit);
        openButton = findViewById(ViewIds.greet_open_btn);

        // The add panel opens with whatever closeInput left, which is empty text.
        findViewById(ViewIds.greet_add_btn).setOnClickListener(v -> addLayout.setVisibility(View.VISIBLE));
        findViewById(ViewIds.greet_input_cancel_btn).setOnClickListener(v -> closeInput());
        findViewById(ViewIds.greet_input_save_btn).setOnClickListener(v -> saveGreet());
        showAutoGreet(isAutoGreetOn());
        // Reads the pref at each click rather than the button state, so a failed request leaves
        // both unchanged and the next click sends the same value again.
        openButton.setOnClickListener(v -> setAutoGreet(!isAutoGreetOn()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first, so the list is refetched each
        // time the screen comes back.
        loadGreets();
    }

    private static boolean isAutoGreetOn() {
        Object v = AppConfig.getInstance().getPrefs().get(PREF_AUTO_GREET, Boolean.TRUE);
        return v instanceof Boolean ? (Boolean) v : true;
    }

    private void showAutoGreet(boolean on) {
        openButton.setSelected(on);
        openButton.setText(on ? "自动打招呼:已开启" : "自动打招呼:已关闭");
    }

    private void loadGreets() {
        SignedApi.postDefault(ServerUrls.getApiUrl("/social/autoreply/autoReplayLibrary"),
                new JsonHttpResponseHandler(GreetLibraryResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        // Any result other than 1 leaves the current list and empty view as they
                        // are, with no message.
                        if (response.getResult() != 1) {
                            return;
                        }
                        GreetLibraryResponse.GreetLibrary data = ((GreetLibraryResponse) response).getData();
                        // A copy of my_library, or an empty list when data or the list is null; an
                        // empty result shows the empty view.
                        List<AutoReply> mine = data == null || data.getMy_library() == null
                                ? new ArrayList<AutoReply>() : new ArrayList<>(data.getMy_library());
                        adapter.setNewData(mine);
                        emptyView.setVisibility(mine.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ChatUtils.showToast(getString(R.string.fail_to_net));
                    }
                });
    }

    private void closeInput() {
        // Clearing the text means a cancelled draft is gone when the panel opens again.
        inputEdit.setText("");
        addLayout.setVisibility(View.GONE);
    }

    /** Adds a text greeting to the user's library; the list is reloaded from the server. */
    private void saveGreet() {
        // Trimmed, so input of only spaces is refused like empty input.
        String text = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ChatUtils.showToast("请输入招呼语");
            return;
        }
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("type", "1");
        params.put("msg", text);
        SignedApi.post(ServerUrls.getApiUrl("/social/autoreply/addGreet"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    // On success the panel closes and the list is refetched from the server
                    // instead of the text being inserted locally.
                    closeInput();
                    loadGreets();
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showToast(getString(R.string.fail_to_net));
            }
        });
    }

    private void setAutoGreet(final boolean on) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("status", on ? "1" : "0");
        SignedApi.post(ServerUrls.getApiUrl("/social/autoreply/autoGreetSwitch"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    // Saved only after the server accepts, so isAutoGreetOn matches the last
                    // confirmed state.
                    AppConfig.getInstance().getPrefs().put(PREF_AUTO_GREET, on);
                    showAutoGreet(on);
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showToast(getString(R.string.fail_to_net));
            }
        });
    }
}
