/*
 * Shows a three-column grid of recommended accounts from /passport/attention_list, each ticked
 * when loaded, and lets the user untick or re-tick them. Ticks live on the beans themselves: the
 * item click flips them and AttentionAdapter reads them back when the confirm button asks for the
 * selected uids. Confirm, skip and back all end in goHome, which starts QycMainActivity and
 * finishes this screen.
 */
package com.beltetix.quyouchat.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.SkillGirlResponse;
import com.beltetix.quyouchat.home.activity.QycMainActivity;
import com.beltetix.quyouchat.login.view.AttentionAdapter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 推荐关注: after sign-up, recommended users to follow, all ticked at first. "关注" follows the
 * ticked ones (comma-joined follow_uid) and goes home; "跳过" goes home at once.
 */
public class QycAttentionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts with an empty list; loadUsers replaces its data once the server answers.
     */
    private AttentionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        RecyclerView recyclerView = findViewById(ViewIds.activity_attention_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new AttentionAdapter(new ArrayList<>());
        // Flips the tapped bean's own select flag and redraws only that cell; because the flag
        // sits on the data, not the view, it survives scrolling and recycling.
        adapter.setOnItemClickListener((a, view, position) -> {
            SkillGirlResponse.SkillGirlBean bean = adapter.getData().get(position);
            bean.setSelect(!bean.isSelect());
            adapter.notifyItemChanged(position);
        });
        recyclerView.setAdapter(adapter);
        findViewById(ViewIds.activity_attention_btn_ok).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.activity_attention_tv_skip).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        loadUsers();
    }

    private void loadUsers() {
        // Sends only the auth params; the body is parsed as SkillGirlResponse.
        SignedApi.post(ServerUrls.getApiUrl("/passport/attention_list"), ChatUtils.getAuthParams(), new JsonHttpResponseHandler(SkillGirlResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                SkillGirlResponse list = (SkillGirlResponse) response;
                // Only result 1 with a non-null list fills the grid; any other answer leaves it
                // empty, and the user can still skip.
                if (response.getResult() == 1 && list.getData() != null) {
                    for (SkillGirlResponse.SkillGirlBean bean : list.getData()) {
                        // Everyone is pre-ticked, so pressing the follow button without touching
                        // the grid follows them all.
                        bean.setSelect(true);
                    }
                    adapter.setNewData(list.getData());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.activity_attention_btn_ok) {
            String uids = adapter.getSelectedUidsText();
            // With nothing ticked no request is sent, and the screen still goes home.
            if (!TextUtils.isEmpty(uids)) {
                HashMap<String, String> params = ChatUtils.getAuthParams();
                params.put("follow_uid", uids);
                // The follow answer is ignored, and goHome runs straight after post returns, so
                // the answer is not awaited and a failed follow shows nothing.
                SignedApi.post(ServerUrls.getApiUrl("/live/fans/follow"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                    }
                });
            }
            goHome();
        } else if (id == ViewIds.activity_attention_tv_skip) {
            goHome();
        }
    }

    /**
     * Finishing here keeps this screen off the back stack beneath the main screen.
     */
    private void goHome() {
        startActivity(new Intent(this, QycMainActivity.class));
        finish();
    }

    /**
     * Back is the same as skipping.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes this screen without opening the
        // main one.
        goHome();
    }
}
