/*
 * Bottom popup for choosing a PK opponent, with three swipeable tabs (buttons recent, follow and
 * all), each holding a list or an empty view. Each showing posts the room id to the PK list
 * endpoint and fills all three tabs from one response. Each per-tab list is the same object its
 * adapter reads, so clearing and refilling it, followed by a notify, updates the rows. Rows offer
 * an invite action, a waiting countdown or a disabled label depending on the server state; a
 * finished countdown removes its row, and dismissing cancels every countdown. A checkbox saves the
 * PK invite push setting on the server and, on success, in local preferences.
 */
package com.beltetix.quyouchat.room.view.pk;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.bean.http.RoomPKInviteResponse;
import com.beltetix.quyouchat.bean.http.RoomPKListResponse;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.beltetix.quyouchat.s.banner.ViewPagerAdapter;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tendcloud.dot.DotOnCheckedChangeListener;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PkSelectPopup extends PopupWindow implements View.OnClickListener{
    private Context context;
    /**
     * The tab index is shared by tabButtons, recyclerViews, emptyViews, adapters and itemLists: 0
     * is recent, 1 is follow and 2 is all.
     */
    private TextView[] tabButtons = new TextView[3];
    private View tabLine;
    /**
     * Width of the tab underline in pixels, used to centre it under a tab.
     */
    private int tabLineWidth;
    private ViewPager viewPager;

    private RecyclerView[] recyclerViews = new RecyclerView[3];
    private View[] emptyViews = new View[3];
    private View contentView;

    /**
     * -1 means no tab is selected yet, so the first selectTab call has no previous label to reset.
     */
    private int currentTab = -1;

    private CheckBox inviteCheckBox;

    private PkSelectAdapter[] adapters = new PkSelectAdapter[3];
    /**
     * A raw array, because Java can't create generic arrays; each slot holds the list that its
     * adapter reads.
     */
    private List[] itemLists = new List[3];

    public PkSelectPopup(Context context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(LayoutRes.pw_room_pk_select, null);
        initViews(contentView);
        this.setContentView(contentView);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        // 设置弹出窗体动画效果
        this.setAnimationStyle(StyleRes.FlowerAnimBottom);
    }

    /**
     * Adapters are created on the first response and reused afterwards, so later refreshes keep
     * each RecyclerView's adapter and only swap its contents.
     */
    private void updateLists(RoomPKListResponse.RoomPKListData data) {
        List<RoomPKListResponse.RoomPKItem> list;
        for (int i=0; i<3; i++) {
            if (adapters[i] == null) {
                itemLists[i] = new ArrayList<RoomPKListResponse.RoomPKItem>();
                adapters[i] = new PkSelectAdapter(itemLists[i]);
                recyclerViews[i].setAdapter(adapters[i]);
            }
            // Response lists map to tabs in index order: recent, notice, all.
            if (i == 0) {
                list = data.getRecent();
            } else if (i == 1) {
                list = data.getNotice();
            } else {
                list = data.getAll();
            }
            // Clearing before adding drops the rows of the previous load; a null or empty list
            // leaves the tab on its empty view.
            itemLists[i].clear();
            if (list != null && list.size() > 0) {
                itemLists[i].addAll(list);
                emptyViews[i].setVisibility(View.GONE);
                recyclerViews[i].setVisibility(View.VISIBLE);
            } else {
                emptyViews[i].setVisibility(View.VISIBLE);
                recyclerViews[i].setVisibility(View.GONE);
            }
            // Called for every tab, even an unchanged one, so item counts and bound rows always
            // match the new contents.
            adapters[i].notifyDataSetChanged();
        }
    }

    private void initViews(View view) {
        tabButtons[0] = (TextView) view.findViewById(ViewIds.pw_room_pk_select_recent_btn);
        tabButtons[1] = (TextView) view.findViewById(ViewIds.pw_room_pk_select_follow_btn);
        tabButtons[2] = (TextView) view.findViewById(ViewIds.pw_room_pk_select_all_btn);
        tabLine = view.findViewById(ViewIds.pw_room_pk_select_tab_line);
        // 28 dp converted with the device density; at density 3 this is 84 px.
        tabLineWidth = ScreenUtil.dip2px(28);
        inviteCheckBox = view.findViewById(ViewIds.pw_room_pk_select_checkbox);
        // The checkbox starts from the locally stored value, which defaults to false; no server
        // read is made here.
        boolean inviteChecked = (Boolean) AppConfig.getInstance().getPrefs().get("setting_pk_invite", false);
        inviteCheckBox.setChecked(inviteChecked);
        // The listener is attached after setChecked, so restoring the stored state doesn't send a
        // request.
        inviteCheckBox.setOnCheckedChangeListener(DotOnCheckedChangeListener.getOnCheckChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveInviteSetting(isChecked);
            }
        }));
        viewPager = view.findViewById(ViewIds.pw_room_pk_select_viewpager);
        ArrayList<View> viewList = new ArrayList<View>();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each tab gets its own inflated page with an empty view and a vertical list; the order in
        // viewList fixes which pager page belongs to which tab.
        for (int i=0; i<3; i++) {
            tabButtons[i].setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
            LinearLayout contentLayout = (LinearLayout) inflater.inflate(LayoutRes.room_pk_content_layout, null);
            viewList.add(contentLayout);
            emptyViews[i] = contentLayout.findViewById(ViewIds.room_pk_content_empty);
            recyclerViews[i] = (RecyclerView) contentLayout.findViewById(ViewIds.room_pk_content_list);
            recyclerViews[i].setLayoutManager(new LinearLayoutManager(context));
            // Every list gets this decoration: only the row at layout position 0 is pushed down by
            // 25 dp.
            recyclerViews[i].addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    //只设置第一个item的padding
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.top = ScreenUtil.dip2px(25);
                    } else {
                        outRect.top = 0;
                    }
                }
            });
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(viewList);
        viewPager.setAdapter(adapter);
        // All three pages stay built, so swiping never drops a tab's list or its running
        // countdowns.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tabLine.getLayoutParams();
                // The left margin is half the spare width in one tab slot, plus the whole slots
                // passed, plus the scrolled fraction of the next slot. With a 1080 px screen and
                // an 84 px line, a slot is 360 and the centring offset is (360-84)/2 = 138; at
                // position 1 with offset 0.5 the margin is 138 + 360 + 180 = 678, halfway between
                // the second and third tabs.
                layoutParams.leftMargin = (int) ((ScreenMetrics.screenWidth/tabButtons.length - tabLineWidth)/2.0f + position*ScreenMetrics.screenWidth/tabButtons.length + ScreenMetrics.screenWidth/tabButtons.length*positionOffset);
                tabLine.setLayoutParams(layoutParams);
            }
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        // Opens on the all tab; selectTab colours its label even if the pager fires no
        // page-selected event for this change.
        viewPager.setCurrentItem(2);
        selectTab(2);
    }

    /**
     * Checked sends status 0 and unchecked sends status 1, along with the fixed type value. The
     * stored preference changes only when the server result is 1; otherwise the server message or
     * a network error text is shown.
     */
    private void saveInviteSetting(final boolean invite) {
        HashMap<String, String> requestMap = ChatUtils.getAuthParams();
        requestMap.put("type", "620");
        if (invite) {
            requestMap.put("status", "0");
        } else {
            requestMap.put("status", "1");
        }
        SignedApi.post(ServerUrls.getApiUrl("/pushsetting/set"), requestMap, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse data) {
                if (data.getResult() == 1) {
                    AppConfig.getInstance().getPrefs().put("setting_pk_invite", invite);
                } else {
                    ChatUtils.showToast(data.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                ChatUtils.showToast(context.getString(StringResourceIds.fail_to_net));
            }
        });
    }

    /**
     * Returning early for the current tab ends the loop between this method and the pager:
     * currentTab is set before setCurrentItem, so the onPageSelected call it causes comes back
     * here and returns at once.
     */
    private void selectTab(int to) {
        if (to == currentTab) {
            return;
        }
        if (currentTab >= 0) {
            tabButtons[currentTab].setTextColor(context.getResources().getColor(ColorRes.white));
        }
        // The selected label turns the main colour, and the previous one goes back to white.
        tabButtons[to].setTextColor(context.getResources().getColor(ColorRes.main_color));
        currentTab = to;
        viewPager.setCurrentItem(to, true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Each opening builds a new popup, so a closed one stops its rows' countdowns for good.
        for (PkSelectAdapter adapter : adapters) {
            if (adapter == null) {
                continue;
            }
            // holders includes off-screen and recycled holders, so every timer this adapter
            // started is reached.
            for (PkSelectAdapter.PkItemViewHolder holder : adapter.holders) {
                if (holder.countDownTimer != null) {
                    holder.countDownTimer.cancel();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.pw_room_pk_select_recent_btn) {
            selectTab(0);
        } else if (id == ViewIds.pw_room_pk_select_follow_btn) {
            selectTab(1);
        } else if (id == ViewIds.pw_room_pk_select_all_btn) {
            selectTab(2);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Each showing reloads the list, so row states and countdown lengths come afresh from the
        // server.
        super.showAtLocation(parent, gravity, x, y);
        loadPkList();
    }

    public void loadPkList() {
        HashMap<String, String> requestMap = ChatUtils.getAuthParams();
        requestMap.put("roomid", RoomManager.getInstance().getRoomId());
        // On a result other than 1, or on null data, the tabs keep what they showed before.
        SignedApi.post(ServerUrls.getApiUrl("/live/pk/pklist"), requestMap, new JsonHttpResponseHandler(RoomPKListResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse data) {
                if (data.getResult() == 1) {
                    RoomPKListResponse response = (RoomPKListResponse) data;
                    if (response.getData() != null) {
                        updateLists(response.getData());
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // A network failure rebuilds the tabs from a newly constructed data object instead
                // of leaving them unset; any list it returns as null or empty shows that tab's
                // empty view.
                updateLists(new RoomPKListResponse().new RoomPKListData());
            }
        });
    }

    class PkSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The same list object as the matching itemLists slot, so changes made through that slot
         * are what this adapter shows.
         */
        List<RoomPKListResponse.RoomPKItem> items;
        private LayoutInflater inflater = LayoutInflater.from(context);
        /**
         * When each waiting row's countdown ends, in elapsedRealtime milliseconds.
         */
        private HashMap<RoomPKListResponse.RoomPKItem, Long> countDownEnds = new HashMap<>();
        /**
         * Every holder this adapter has created, so dismiss can stop their countdowns.
         */
        private List<PkItemViewHolder> holders = new ArrayList<>();
        PkSelectAdapter(List<RoomPKListResponse.RoomPKItem> lis) {
            items = lis;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(LayoutRes.room_pk_content_item_layout, parent, false);
            return new PkItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            try {
                RoomPKListResponse.RoomPKItem room = items.get(position);
                PkItemViewHolder itemViewHolder = (PkItemViewHolder) holder;
                // A recycled holder may still carry the timer of the row it showed before;
                // cancelling that timer first stops it from writing into this row.
                if (itemViewHolder.countDownTimer != null) {
                    itemViewHolder.countDownTimer.cancel();
                    itemViewHolder.countDownTimer = null;
                }
                // The rank shown is 1-based, so position 0 shows "1".
                itemViewHolder.numText.setText(String.valueOf(position+1));
                GlideImageLoader.loadCircleImage(itemViewHolder.avatarImage, room.getImg());
                itemViewHolder.nicknameText.setText(room.getNickname());
                ChatUtils.setLevelBadge(itemViewHolder.levelText, 2, room.getCharmLevel());
                // The state picks the button: 1 invites, 2 waits with a countdown from the
                // server's seconds, and 3 and 4 are grey with a null click listener.
                if (room.getState() == 1) {
                    itemViewHolder.actionButton.setText("邀请PK");
                    itemViewHolder.actionButton.setBackgroundResource(DrawableResources.shape_rect_corners_50_main);
                    itemViewHolder.actionButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener captures this row's holder and uid as they were at bind
                            // time.
                            invitePk(itemViewHolder, room.getUid(), position);
                        }
                    }));
                } else if (room.getState() == 2) {
                    itemViewHolder.actionButton.setText("等待同意");
                    itemViewHolder.actionButton.setBackgroundResource(DrawableResources.shape_rect_corners_50_ff618e);
                    itemViewHolder.actionButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
                    startCountDown(itemViewHolder, room.getSecond(), room);
                } else if (room.getState() == 3) {
                    itemViewHolder.actionButton.setText("PK中");
                    itemViewHolder.actionButton.setBackgroundResource(DrawableResources.shape_rect_corners_50_999999);
                    itemViewHolder.actionButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
                } else if (room.getState() == 4) {
                    itemViewHolder.actionButton.setText("不可邀请");
                    itemViewHolder.actionButton.setBackgroundResource(DrawableResources.shape_rect_corners_50_999999);
                    itemViewHolder.actionButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
                }
                itemViewHolder.introText.setText(String.valueOf("对战记录：" + room.getRecord()));
            } catch (Exception e) {
                // An error while binding one row is logged, and that row keeps whatever was
                // already set, so one bad item doesn't stop the other rows from binding.
                Logger.getInstance().logException(e);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private void startCountDown(PkItemViewHolder holder, int seconds, RoomPKListResponse.RoomPKItem room){
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
                holder.countDownTimer = null;
            }
            // The server gives seconds and the timer takes milliseconds. For example, 30 gives a
            // 30000 ms timer that ticks once per second. The end is fixed at the row's first bind,
            // so a rebind goes on with the time left instead of starting over. An end already past
            // still gets 1 ms, so the row is removed after the bind and not inside it.
            Long end = countDownEnds.get(room);
            if (end == null) {
                end = SystemClock.elapsedRealtime() + seconds * 1000L;
                countDownEnds.put(room, end);
            }
            holder.countDownTimer = new PkCountDownTimer(Math.max(end - SystemClock.elapsedRealtime(), 1), 1000, holder, room);
            holder.countDownTimer.start();
        }

        class PkItemViewHolder extends RecyclerView.ViewHolder {
            TextView numText;
            TextView introText;
            TextView nicknameText;
            ImageView avatarImage;
            TextView levelText;
            TextView actionButton;
            /**
             * The countdown running for the bound row, or null; it is set only in startCountDown
             * and cleared on rebind or when it finishes.
             */
            CountDownTimer countDownTimer;
            public PkItemViewHolder(View view){
                super(view);
                // Registering in the constructor means holders grows with every holder the
                // RecyclerView creates; the shown code only adds to it.
                holders.add(this);
                numText = view.findViewById(ViewIds.room_pk_content_item_num);
                introText = view.findViewById(ViewIds.room_pk_content_item_intro);
                nicknameText = view.findViewById(ViewIds.room_pk_content_item_nickname);
                levelText = view.findViewById(ViewIds.room_pk_content_item_level);
                actionButton = view.findViewById(ViewIds.room_pk_content_item_btn);
                avatarImage = view.findViewById(ViewIds.room_pk_content_item_appface);
            }
        }

        /**
         * 倒计时计时器
         */
        private class PkCountDownTimer extends CountDownTimer {
            private PkItemViewHolder holder;
            private RoomPKListResponse.RoomPKItem room;
            public PkCountDownTimer(long millisInFuture, long countDownInterval, PkItemViewHolder holder1, RoomPKListResponse.RoomPKItem room) {
                super(millisInFuture, countDownInterval); // 总时长,计时的时间间隔
                holder = holder1;
                this.room = room;
            }
            /**
             * On expiry the timer's own row is removed from its own tab's list, whichever tab is
             * selected then. The empty view is shown if that list becomes empty.
             */
            @Override
            public void onFinish() {// 计时完毕时触发
                // Cleared first, so a later rebind of this holder finds no timer to cancel.
                holder.countDownTimer = null;
                // The adapter's position in adapters is its tab index, so the tab is found without
                // being stored.
                int tab = Arrays.asList(adapters).indexOf(PkSelectAdapter.this);
                // Removal is by the item object, not by position, so the right row is found even
                // if rows have moved since the bind.
                itemLists[tab].remove(room);
                // The full notify rebinds the remaining rows; waiting rows resume from their
                // stored end times in countDownEnds instead of restarting.
                adapters[tab].notifyDataSetChanged();
                if (itemLists[tab].isEmpty()) {
                    emptyViews[tab].setVisibility(View.VISIBLE);
                    recyclerViews[tab].setVisibility(View.GONE);
                }
            }
            @Override
            public void onTick(long millisUntilFinished) {// 计时过程显示
                // Whole seconds left, truncated: 29800 ms shows "(29)".
                holder.actionButton.setText("等待同意"+"("+millisUntilFinished / 1000 +")");
            }
        }

        /**
         * On success with data, the popup is closed, which also cancels all countdowns. On a
         * result other than 1, the server message is shown and the list is reloaded so the row
         * states catch up. A network failure only shows an error text.
         */
        private void invitePk(PkItemViewHolder holder, String uid, int position){
            HashMap<String, String> requestMap = ChatUtils.getAuthParams();
            requestMap.put("tuid", uid);
            SignedApi.post(ServerUrls.getApiUrl("/live/pk/invite"), requestMap, new JsonHttpResponseHandler(RoomPKInviteResponse.class) {
                @Override
                public void onSuccess(HttpBaseResponse data) {
                    if (data.getResult() == 1) {
                        RoomPKInviteResponse response = (RoomPKInviteResponse) data;
                        if (response.getData() != null) {
                            ChatUtils.showToast("已邀请，请等待对方同意");
                            PkSelectPopup.this.dismiss();
                        }
                    } else {
                        ChatUtils.showToast(data.getMsg());
                        loadPkList();
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    ChatUtils.showToast(context.getResources().getString(StringResourceIds.fail_to_net));
                }
            });
        }
    }
}
