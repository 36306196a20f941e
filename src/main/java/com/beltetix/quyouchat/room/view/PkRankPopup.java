/*
 * Popup listing contribution rankings for both rooms in a PK match: a left tab for the user's own
 * room and a right tab for the opposing room. The constructor wires the views, shows the requested
 * tab (empty until data arrives) and fetches both lists in one request. The reply stores them in
 * myRank and toRank and redraws. switchTab is the single place that colors the tabs, chooses
 * between the list and the empty view, and feeds the adapter. Tapping a row hands that user to the
 * RoomView to open a user popup and closes this one.
 */
package com.beltetix.quyouchat.room.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.LiveUserPkBean;
import com.beltetix.quyouchat.bean.LiveUserPkHttpResponse;
import com.beltetix.quyouchat.room.ui.RoomView;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.noble.NobleHelper;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * PK榜
 */
public class PkRankPopup extends PopupWindow {

    /**
     * Tab redrawn once the rank request returns. Only the constructor assigns it; tab clicks call
     * switchTab directly.
     */
    private int currentTab = 0;
    //接口请问的数据
    private List<LiveUserPkBean> myRank;
    /**
     * Both lists stay null until the request succeeds, and switchTab treats null the same as an
     * empty list.
     */
    private List<LiveUserPkBean> toRank;


    private final RecyclerView rankList;
    private final View emptyView;
    private final TextView leftTab;
    private final TextView rightTab;

    private final PkRankAdapter rankAdapter;
    private String myRoomId;
    private String toRoomId;
    /**
     * Compared with myRoomId or toRoomId to decide whether the first row gets the head effect.
     */
    private String ownerRoomId;


    public PkRankPopup(Context context, int tab, String myRoomId, String toRoomId, String ownerRoomId, RoomView listener) {
        super(context);
        this.currentTab = tab;
        final View view = LayoutInflater.from(context).inflate(LayoutRes.popupwindow_pk_contribution_layout, null);

        this.myRoomId = myRoomId;
        this.toRoomId = toRoomId;
        this.ownerRoomId = ownerRoomId;

        rankList = view.findViewById(ViewIds.pw_pk_con_recyclerview);
        emptyView = view.findViewById(ViewIds.pw_pk_con_empty_layout);
        leftTab = view.findViewById(ViewIds.pw_pk_con_left_info);
        rightTab = view.findViewById(ViewIds.pw_pk_con_right_info);

        leftTab.setOnClickListener(v -> onLeftTabClick(v));
        rightTab.setOnClickListener(v -> onRightTabClick(v));

        rankAdapter = new PkRankAdapter(new ArrayList<>());
        rankList.setLayoutManager(new LinearLayoutManager(context));
        rankList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rankList.setAdapter(rankAdapter);

        // The RoomView is captured here so that rows can open the user popup through it.
        rankAdapter.setOnItemClickListener((adapter, view1, position) -> onRankItemClick(listener, adapter, view1, position));

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, with a transparent background drawable set below, so the popup takes input
        // and a touch outside closes it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(StyleRes.FlowerAnimBottom);

        // Drawn before any data arrives, so the chosen tab first shows the empty view.
        switchTab(tab);

        loadRank(myRoomId, toRoomId);

    }

    /**
     * Posts both room ids with the auth params; a single reply carries the lists for both sides.
     */
    private void loadRank(String myRoomId, String toRoomId) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        //我方房间id
        params.put("my_roomid", myRoomId);
        //对方房间id
        params.put("to_roomid", toRoomId);

        SignedApi.post(ServerUrls.getApiUrl("/live/pk/getPkScoreRank"), params, new JsonHttpResponseHandler(LiveUserPkHttpResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                int result = httpBaseResponse.getResult();
                // Only a result of 1 with data updates the lists. Other replies and network
                // failures leave the popup as it was, with no message.
                if (result == 1) {
                    LiveUserPkHttpResponse httpResponse = (LiveUserPkHttpResponse) httpBaseResponse;
                    if (httpResponse.getData() != null) {
                        LiveUserPkHttpResponse.LiveUserData data = httpResponse.getData();
                        myRank = data.getMy();
                        toRank = data.getTo();
                        // Redraws currentTab now that its list may be filled.
                        switchTab(currentTab);
                    }
                }
            }
        });
    }

    private void onLeftTabClick(View v) {
        switchTab(0);
    }

    private void onRightTabClick(View v) {
        switchTab(1);
    }

    /**
     * With no RoomView nothing happens and the popup stays open. Otherwise the row's uid, nickname
     * and mystery value open the user popup, and this popup is dismissed.
     */
    private void onRankItemClick(RoomView listener, BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            LiveUserPkBean liveUserPkBean = (LiveUserPkBean) adapter.getItem(position);
            listener.showPopup(false, liveUserPkBean.getUid(), liveUserPkBean.getNickname(), liveUserPkBean.getMystery(), this);
            dismiss();
        }
    }

    /**
     * Index 0 selects the own-room tab and 1 the opposing tab; any other value changes nothing.
     * The selected tab gets white text on the accent color, and the other tab gets the reverse.
     */
    private void switchTab(int index) {
        if (index == 0) {
            //选中我方
            leftTab.setTextColor(Color.WHITE);
            leftTab.setBackgroundColor(Color.parseColor("#E1702D"));

            rightTab.setTextColor(Color.parseColor("#E1702D"));
            rightTab.setBackgroundColor(Color.WHITE);

            // A null or empty list shows the empty view and hides the list, so the adapter's old
            // rows are kept out of sight.
            if (myRank == null || myRank.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                rankList.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                rankList.setVisibility(View.VISIBLE);
                // With no owner room id, showHeadEffect keeps its previous value, which is false
                // until first set.
                if (!TextUtils.isEmpty(ownerRoomId)) {
                    // The head effect appears only when the listed room is the owner's room.
                    rankAdapter.showHeadEffect = ownerRoomId.equals(myRoomId);
                }
                // setNewData replaces the rows and redraws, so convert picks up the flag set just
                // above.
                rankAdapter.setNewData(myRank);
            }

        } else if (index == 1) {
            //选中对方
            leftTab.setTextColor(Color.parseColor("#E1702D"));
            leftTab.setBackgroundColor(Color.WHITE);

            rightTab.setTextColor(Color.WHITE);
            rightTab.setBackgroundColor(Color.parseColor("#E1702D"));

            if (toRank == null || toRank.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                rankList.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                rankList.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(ownerRoomId)) {
                    rankAdapter.showHeadEffect = ownerRoomId.equals(toRoomId);
                }
                rankAdapter.setNewData(toRank);
            }

        }
    }

    /**
     * Static, so its only link to the popup is the showHeadEffect flag that switchTab sets on it.
     */
    private static class PkRankAdapter extends BaseQuickAdapter<LiveUserPkBean, BaseViewHolder> {

        public boolean showHeadEffect = false;

        public PkRankAdapter(List<LiveUserPkBean> data) {
            super(LayoutRes.item_live_pk_rank_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveUserPkBean item) {
            // Rank comes from the adapter position, so rows must arrive in rank order; position 0
            // displays "1".
            int position = helper.getAdapterPosition();
            // Evaluated for every row, so recycled rows past the first hide the effect again;
            // position 0 then sets it a second time with the same result.
            helper.setGone(ViewIds.item_live_rank_head_effect, position == 0 && showHeadEffect);
            // The first three places each get their own rank color, and all lower ranks share one.
            if (position == 0) {
                helper.setTextColor(ViewIds.item_live_rank_rank, Color.parseColor("#F1DA3E"));
                helper.setGone(ViewIds.item_live_rank_head_effect, showHeadEffect);
            } else if (position == 1) {
                helper.setTextColor(ViewIds.item_live_rank_rank, Color.parseColor("#90CEC6"));
            } else if (position == 2) {
                helper.setTextColor(ViewIds.item_live_rank_rank, Color.parseColor("#F49D8D"));
            } else {
                helper.setTextColor(ViewIds.item_live_rank_rank, Color.parseColor("#999999"));
            }

            helper.setText(ViewIds.item_live_rank_rank, (position + 1) + "");

            ImageView headImageView = helper.getView(ViewIds.item_live_rank_head);
            GlideImageLoader.loadImageWithoutPlaceholder(headImageView, item.getAppface());
            helper.setText(ViewIds.item_live_rank_nickname, item.getNickname());
            helper.setText(ViewIds.item_live_rank_score, item.getScore() + "");

            // Knight-level users get no level badge. Others get a sex-dependent badge built from
            // their wealth and charm levels.
            helper.setGone(ViewIds.item_live_rank_level, !NobleHelper.isKnightLevel(item.getMystery()));
            if (!NobleHelper.isKnightLevel(item.getMystery())) {
                TextView badgeLevel = helper.getView(ViewIds.item_live_rank_level);
                ChatUtils.setLevelBadgeBySex(badgeLevel, item.getSex(), item.getWealth_level(), item.getCharm_level());

                // The noble medal is chosen from nobility_level. For knights the image is cleared,
                // so a recycled row shows no stale medal.
                helper.setImageResource(ViewIds.item_live_rank_noble_level, NobleHelper.getNobleMedalIcon(item.getNobility_level()));
            } else {
                helper.setImageDrawable(ViewIds.item_live_rank_noble_level, null);
            }
        }
    }
}
