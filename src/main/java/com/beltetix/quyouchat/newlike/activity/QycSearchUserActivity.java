/*
 * Sends the typed user id to /account/search and shows either one result row or an empty notice.
 * The search button and the keyboard's search action both call search, which trims the input and
 * refuses an empty one. Each answer replaces the list's adapter, so a result from an earlier
 * search never lingers. Cancel closes the screen.
 */
package com.beltetix.quyouchat.newlike.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.http.SearchResultResponse;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.newlike.adapter.SearchUserAdapter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import java.util.HashMap;

/**
 * Finds one user by id (the search button of the home tabs): the answer is one row of
 * SearchUserAdapter, which opens the user's page or live room.
 */
public class QycSearchUserActivity extends BaseActivity implements View.OnClickListener {

    private EditText input;
    private ListView list;
    private TextView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        input = findViewById(R.id.search_user_et);
        list = findViewById(R.id.search_user_list);
        empty = findViewById(R.id.search_user_empty);
        findViewById(R.id.search_user_btn).setOnClickListener(this);
        findViewById(R.id.search_user_cancel).setOnClickListener(this);
        // Returning true consumes the search action. Other editor actions return false and fall
        // through to default handling.
        input.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_user_btn) {
            search();
        } else if (id == R.id.search_user_cancel) {
            finish();
        }
    }

    private void search() {
        // Trimming turns "  123 " into "123" and makes whitespace-only input count as empty.
        String keyword = input.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ChatUtils.showToast("请输入用户ID");
            return;
        }
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("keyword", keyword);
        SignedApi.post(ServerUrls.getApiUrl("/account/search"), params, new JsonHttpResponseHandler(SearchResultResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // The reply can arrive after the screen has begun closing. In that case the views
                // are left alone.
                if (isFinishing()) {
                    return;
                }
                // A result other than 1 and a result-1 answer without data are both treated as
                // "not found".
                SearchResultResponse.Search search = response.getResult() == 1 ? ((SearchResultResponse) response).getData() : null;
                if (search == null) {
                    // Clearing the adapter removes an earlier hit, so only the empty notice shows.
                    list.setAdapter(null);
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                    list.setAdapter(new SearchUserAdapter(QycSearchUserActivity.this, search));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A network failure only shows a toast; the earlier result or empty notice stays
                // on screen.
                ChatUtils.showNetworkUnstableToast();
            }
        });
    }
}
