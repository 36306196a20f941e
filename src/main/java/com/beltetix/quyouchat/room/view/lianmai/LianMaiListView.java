/*
 * Shows the room's list from the linkmic endpoint as a vertical column of avatars and hides itself
 * when the list is empty. Data arrives in one of two ways: a caller passes it to setData, or
 * getList posts the room id and auth parameters to the server. Both paths end in updateList, which
 * refills the list shared with the adapter and refreshes it. Tapping an avatar calls
 * showLockDialog for that user on the RoomView set by setOnUpdateRoomInfoListener.
 */
package com.beltetix.quyouchat.room.view.lianmai;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.scrollview.SmoothLinearLayoutManager;
import com.beltetix.quyouchat.bean.http.LianMaiListResponse;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.room.ui.RoomView;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LianMaiListView extends LinearLayout {
    /**
     * Owned here and handed to the adapter by reference. It must be changed in place, not
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<LianMaiListResponse.LianMaiInfo> lianMaiList = new ArrayList<>();

    private RecyclerView recyclerView;
    private LianMaiListAdapter adapter;

    private RoomView updateRoomInfoListener;

    /**
     * Clears and refills the list in place, then notifies the adapter. A null or empty newData
     * hides the view (GONE); three entries, for example, show three avatars and make it VISIBLE.
     */
    private void updateList(List<LianMaiListResponse.LianMaiInfo> newData) {
        lianMaiList.clear();
        if (newData != null) {
            lianMaiList.addAll(newData);
        }
        adapter.notifyDataSetChanged();

        if (lianMaiList.size() > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public LianMaiListView(Context context) {
        super(context);
        initView(context);
    }

    public LianMaiListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LianMaiListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }



    private void initView(Context context) {
        // attachToRoot is true, so the layout is added to this view and inflate returns this view,
        // in which the RecyclerView is then found.
        recyclerView = LayoutInflater.from(context).inflate(LayoutRes.room_lianmai_list_layout, this, true)
                .findViewById(ViewIds.room_lianmai_list_view);

        adapter = new LianMaiListAdapter(context, lianMaiList, new LianMaiListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position comes from the adapter's last bind, and the entry is looked up in
                // the shared list at tap time. The remaining showLockDialog arguments are fixed
                // values.
                LianMaiListResponse.LianMaiInfo info = lianMaiList.get(position);
                if (info != null && updateRoomInfoListener != null) {
                    updateRoomInfoListener.showLockDialog(false, info.getUid(), "", 0);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        SmoothLinearLayoutManager layoutManager = new SmoothLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Uses only the default offsets, so no extra spacing is added between avatars.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
    }


    public void clearList() {
        updateList(null);
    }

    public void setData(LianMaiListResponse.LianMaiListData data) {
        if (data != null) {
            updateList(data.getList());
        } else {
            updateList(null);
        }
    }

    public void getList() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("roomid", "" + RoomManager.getInstance().getRoomId());

        SignedApi.post(ServerUrls.getApiUrl("/live/linkmic/getlist"), params, new JsonHttpResponseHandler(LianMaiListResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Only a result of 1 changes the list: missing data clears it, and any other
                // result leaves the current list as it was.
                if (response.getResult() == 1) {
                    LianMaiListResponse lianMaiListResponse = (LianMaiListResponse) response;
                    if (lianMaiListResponse.getData() != null) {
                        updateList(lianMaiListResponse.getData().getList());
                    } else {
                        updateList(null);
                    }
                }
            }
        });
    }


    public void setOnUpdateRoomInfoListener(RoomView updateListener) {
        this.updateRoomInfoListener = updateListener;
    }

}
