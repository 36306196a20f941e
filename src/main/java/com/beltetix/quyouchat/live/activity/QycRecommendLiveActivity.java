/*
 * Loads the recommended live rooms from /live/home/livelist once in onCreate and shows them in a
 * six-column grid through LiveHallAdapter. The rooms list is shared by the adapter and the click
 * handler. Each successful reply replaces its contents, moving the room named by the "roomid"
 * extra to the front, and the empty view follows whether the list ended up empty.
 */
package com.beltetix.quyouchat.live.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.HallMasterData;
import com.beltetix.quyouchat.bean.http.hall.HallResponse;
import com.beltetix.quyouchat.live.adapter.LiveHallAdapter;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.hall.grid.GridSpacingDecoration;
import app.hall.grid.HallSpanSizeLookup;
import app.hall.grid.HallTypeMarkerKt;

/**
 * 推荐直播 (link "recommend_live"): the recommended live rooms in the hall grid; a tap enters the
 * room. The extra "roomid" names a room the link recommends: when it is in the list it is moved to
 * the top.
 */
public class QycRecommendLiveActivity extends BaseActivity {

    private final List<HallMasterData> rooms = new ArrayList<>();
    private LiveHallAdapter adapter;
    private View emptyView;
    private String roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_live);
        ((TextView) findViewById(R.id.top_title)).setText("推荐直播");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.recommend_live_empty);
        roomId = getIntent().getStringExtra("roomid");

        RecyclerView recyclerView = findViewById(R.id.recommend_live_list);
        // Six spans per row; HallSpanSizeLookup decides how many of them each row type takes.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        adapter = new LiveHallAdapter(rooms);
        adapter.setSpanSizeLookup(new HallSpanSizeLookup(adapter));
        recyclerView.addItemDecoration(new GridSpacingDecoration());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The position is bounds-checked against rooms, and rows of model_type 1 do not enter
            // a room on a tap.
            if (position >= 0 && position < rooms.size() && rooms.get(position).getModel_type() != 1) {
                LinkRouter.enterLiveRoom(new WeakReference<Context>(this), rooms.get(position), false, "推荐直播");
            }
        });
        loadRooms();
    }

    private void loadRooms() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/live/home/livelist"), params, new JsonHttpResponseHandler(HallResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                ChatUtils.showNetworkUnstableToast();
                // A failed request keeps any rooms already shown; the empty view appears only when
                // there are none.
                emptyView.setVisibility(rooms.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // The list is cleared before the result is checked, so a reply with a result other
                // than 1, or without data or list, leaves an empty grid and shows the empty view.
                rooms.clear();
                HallResponse hall = (HallResponse) response;
                if (response.getResult() == 1 && hall.getData() != null && hall.getData().getList() != null) {
                    List<HallMasterData> list = hall.getData().getList();
                    // Special model types are marked on the server list before it is copied, so
                    // whatever the marker sets is carried into rooms.
                    HallTypeMarkerKt.markSpecialModelTypes(list);
                    for (HallMasterData room : list) {
                        // The extra is compared as text with String.valueOf(getRoomid()): "1024"
                        // matches room 1024. Each match is inserted at index 0, so several matches
                        // end up in reverse order; all other rooms keep the server's order.
                        if (!TextUtils.isEmpty(roomId) && roomId.equals(String.valueOf(room.getRoomid()))) {
                            rooms.add(0, room);
                        } else {
                            rooms.add(room);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(rooms.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
