/*
 * Lists the managers of the user's own live room and lets the user remove them. The room id is the
 * current uid as a string. loadManagers fetches /live/admin/get and fills the adapter, the count
 * line and the empty view. Each remove tap posts /live/admin/remove and, on result 1, calls
 * loadManagers again, so the list and the used/max count come from the server rather than being
 * edited locally.
 */
package com.beltetix.quyouchat.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.LiveManageBean;
import com.beltetix.quyouchat.bean.http.LiveManageResponse;
import com.beltetix.quyouchat.my.adapter.LiveManageAdapter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The managers of my own live room (its id is my uid): /live/admin/get lists them with used/max,
 * the remove button drops one through /live/admin/remove.
 */
public class QycLiveManageActivity extends BaseActivity {

    private LiveManageAdapter adapter;
    private TextView countText;
    private View emptyView;
    /**
     * Built once in onCreate from the uid; both requests send it as roomid.
     */
    private String roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_manage);
        ((TextView) findViewById(R.id.top_title)).setText("直播管理");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        countText = findViewById(R.id.live_manage_count);
        emptyView = findViewById(R.id.live_manage_empty);
        roomId = "" + AppConfig.getInstance().getUid();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, and setNewData replaces that list after each
        // successful load.
        adapter = new LiveManageAdapter(true, true, new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);
        // Only a click on an item's remove child acts. Other child clicks fall through, and a null
        // item is ignored.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            LiveManageBean bean = (LiveManageBean) a.getItem(position);
            if (bean != null && view.getId() == ViewIds.live_manage_list_item_remove) {
                removeManager(bean.getUid());
            }
        });
        loadManagers();
    }

    private void loadManagers() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("roomid", roomId);
        SignedApi.post(ServerUrls.getApiUrl("/live/admin/get"), params, new JsonHttpResponseHandler(LiveManageResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showNetworkUnstableToast();
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Any result other than 1 is dropped silently, leaving the current list and count
                // as they were.
                if (response.getResult() != 1) return;
                LiveManageResponse.LiveManage data = ((LiveManageResponse) response).getData();
                // A missing data object, a missing list and a zero-length list all count as empty
                // and show the empty view.
                boolean empty = data == null || data.getList() == null || data.getList().isEmpty();
                emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                // When data is present, the count is redrawn even if the list is empty; for
                // example, used 0 and max 3 give "管理员 0/3". An empty list passed to setNewData
                // clears the old rows.
                if (data != null) {
                    countText.setText("管理员 " + data.getUsed() + "/" + data.getMax());
                    adapter.setNewData(data.getList());
                }
            }
        });
    }

    private void removeManager(int uid) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("target_uid", uid + "");
        params.put("roomid", roomId);
        SignedApi.post(ServerUrls.getApiUrl("/live/admin/remove"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // The removed entry is not taken out locally. The reload shows the server's list
                // and updates the count.
                if (response.getResult() == 1) {
                    ChatUtils.showToast("操作成功");
                    loadManagers();
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }
}
