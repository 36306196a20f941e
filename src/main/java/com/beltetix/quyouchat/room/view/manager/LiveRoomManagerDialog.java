/*
 * Shows a full-width dialog with two swipeable pages for one live room: the room's administrators,
 * and users whose chat is restricted. The constructor builds both pull-to-refresh lists into a
 * ViewPager, but nothing loads until setRoomId supplies the room and starts a refresh on each
 * list. Tapping an item's photo opens a profile. Tapping its remove button goes through a confirm
 * dialog, then a signed POST, and on success the user is removed from the local list. The two
 * lists, the chat page counter and the current confirm dialog are fields shared by the network
 * callbacks and the click handlers.
 */
package com.beltetix.quyouchat.room.view.manager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.base.ui.view.scrollview.SmoothLinearLayoutManager;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.beltetix.quyouchat.bean.LiveManageBean;
import com.beltetix.quyouchat.bean.http.LiveChatResponse;
import com.beltetix.quyouchat.bean.http.LiveManageResponse;
import com.beltetix.quyouchat.common.utils.NetworkUtil2;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.my.adapter.LiveManageAdapter;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.s.banner.ViewPagerAdapter;
import com.beltetix.quyouchat.dialog4.MysteryDialog;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveRoomManagerDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private Window window;
    private LayoutInflater inflater;
    private LinearLayout managerListLayout;
    private TextView managerListTab;
    private TextView managerListNum;
    private TextView listTabLine;

    private LinearLayout chatListLayout;
    private TextView chatListTab;
    private TextView chatListLine;

    private LinearLayout bottomLayout;
    private SimpleSmartRefreshLayout managerListRefresh;
    private SimpleSmartRefreshLayout chatListRefresh;
    private ViewPager pager;

    /**
     * Starts at -1 rather than 0 so that the first switchTab(0) call in bindListeners is not
     * skipped by its early return.
     */
    private int currentTab = -1;
    /**
     * Null until setRoomId runs; each request reads this field when the request is built.
     */
    private String roomId;
    private RecyclerView managerRecycler,chatRecycler;
    private LiveManageAdapter managerAdapter,chatAdapter;
    /**
     * Both lists are handed to their adapters and changed in place, so notifyDataSetChanged is
     * enough to show each change.
     */
    private List<LiveManageBean> managerList = new ArrayList<>();
    private List<LiveManageBean> chatList = new ArrayList<>();
    /**
     * One-based page number for the chat list only: refresh resets it to 1, load-more increments
     * it before the request, and a failed load-more decrements it.
     */
    private int page = 1;
    /**
     * Holds the most recently shown confirm dialog; showConfirmDialog replaces it, and both
     * confirm buttons dismiss whichever one is stored here.
     */
    private CommonDialog confirmDialog;


    /**
     * Applies the dialog theme and builds every view; no request is made here, and the isOwner
     * argument is not read.
     */
    public LiveRoomManagerDialog(Context context,boolean isOwner) {
        super(context, StyleRes.DialogStyleUP);
        this.context = context;
        initDialog(context);
    }
    /**
     * 加载管理员列表
     */
    private void loadManagerList() {
        // Starts from the shared auth parameters and adds the room id; the admin list has no
        // paging parameter.
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("roomid",roomId+"");
        SignedApi.post(ServerUrls.getApiUrl("/live/admin/get"), params, new JsonHttpResponseHandler(LiveManageResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // The admin list is not paged, so the refresh is closed with no-more-data before
                // the result code is even checked.
                managerListRefresh.finishRefreshWithNoMoreData();
                if(response.getResult()==1){
                    LiveManageResponse liveManageResponse=(LiveManageResponse)response;
                    // Data, list and a non-empty list must all be present; anything less is shown
                    // as the empty state.
                    if(liveManageResponse.getData()!=null &&  liveManageResponse.getData().getList()!=null && liveManageResponse.getData().getList().size()>0){
                        managerRecycler.setVisibility(View.VISIBLE);
                        setLoadState(0,0);
                        // Passes the list together with the used and max counts, which feed the
                        // count label on the first tab.
                        showManagerList(liveManageResponse.getData().getList(),liveManageResponse.getData().getUsed(),liveManageResponse.getData().getMax());
                    }else{
                        managerRecycler.setVisibility(View.GONE);
                        setLoadState(0,1);
                    }
                }
            }
            @Override
            public void onFailure(Throwable error) {
                // A network failure hides the list, shows the error view and ends the refresh as
                // unsuccessful.
                managerRecycler.setVisibility(View.GONE);
                setLoadState(0,2);
                managerListRefresh.finishRefresh(false);
            }
        });
    }

    private void initDialog(Context context) {
        window = getWindow();
        window.setContentView(LayoutRes.dialog_live_room_manager_layout);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is forced to the screen width and height to match parent, so the dialog covers the
        // screen.
        params.width = (int) ScreenMetrics.screenWidth;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        inflater = LayoutInflater.from(context);
        // Views must be looked up first, because bindListeners attaches listeners to them and
        // styles them through switchTab.
        findViews();
        bindListeners();
    }
    /**
     *  监听
     */
    private void bindListeners() {
        managerListLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        chatListLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        // Shows a 0 of 0 count until the first admin response arrives.
        setManagerCount(0,0);
        switchTab(0);
    }

    private void findViews() {
        bottomLayout = findViewById(ViewIds.manager_bottom_layout);
        bottomLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        managerListLayout =  findViewById(ViewIds.live_room_manager_list_layout);
        managerListTab = findViewById(ViewIds.live_room_manager_list);
        managerListNum = findViewById(ViewIds.live_room_manager_list_num);
        listTabLine = findViewById(ViewIds.live_room_manager_list_line);
        chatListLayout =  findViewById(ViewIds.live_room_manager_chat_list_layout);
        chatListTab = findViewById(ViewIds.live_room_manager_chat_list);
        chatListLine = findViewById(ViewIds.live_room_manager_chat_list_line);

        // Inflated with no parent because the ViewPager adapter adds it as a page later.
        managerListRefresh = (SimpleSmartRefreshLayout) inflater.inflate(LayoutRes.live_room_manager_list, null);
        managerListRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh on this page always reloads the whole admin list.
                loadManagerList();
            }
        });

        managerRecycler=managerListRefresh.getRecyclerView();
        managerRecycler.setLayoutManager(new SmoothLinearLayoutManager(context));
        // Both adapters get true as the first flag; the second flag is true here and false for the
        // chat adapter, and that is the only difference between the two constructions.
        managerAdapter=new LiveManageAdapter(true,true, managerList,context);
        managerRecycler.setAdapter(managerAdapter);
        managerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==ViewIds.live_manage_list_item_photo){
                    // The position indexes managerList directly, which works because the adapter
                    // was built on that same list.
                    openUserProfile(managerList.get(position));
                }else if(view.getId()==ViewIds.live_manage_list_item_remove){
                    confirmRemove(true,position);
                }
            }
        });

        chatListRefresh = (SimpleSmartRefreshLayout) inflater.inflate(LayoutRes.live_room_chat_list, null);
        chatListRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes appendChatList clear the old rows before adding the
                // new ones.
                page=1;
                loadChatList();
            }
        });
        chatListRefresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; onFailure undoes this so that a retry asks for
                // the same page.
                page++;
                loadChatList();
            }
        });
        chatRecycler=chatListRefresh.getRecyclerView();
        chatRecycler.setLayoutManager(new SmoothLinearLayoutManager(context));
        chatAdapter=new LiveManageAdapter(true,false, chatList,context);
        chatRecycler.setAdapter(chatAdapter);
        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==ViewIds.live_manage_list_item_photo){
                    openUserProfile(chatList.get(position));
                }else if(view.getId()==ViewIds.live_manage_list_item_remove){
                    confirmRemove(false,position);
                }
            }
        });

        // The order of this list fixes the page indexes: 0 is the admin list and 1 is the chat
        // list, which onClick and switchTab both rely on.
        ArrayList<View> views = new ArrayList<>();
        views.add(managerListRefresh);
        views.add(chatListRefresh);
        pager = findViewById(ViewIds.live_room_manager_viewpager);
        pager.setAdapter(new ViewPagerAdapter(views));
        // Selecting a page, by swiping or through setCurrentItem in onClick, calls switchTab, so
        // both paths update the tab highlight.
        pager.setOnPageChangeListener(new PageChangeListener());
        pager.setCurrentItem(0);
    }

    private void openUserProfile(LiveManageBean liveManageBean){
        // When the mystery flag is 1, a MysteryDialog is shown instead of opening the user's
        // profile.
        if(liveManageBean.getMystery()==1){
            new MysteryDialog(context).show();
        }else {
            LinkRouter.openUserInfo(context,liveManageBean.getUid()+"",liveManageBean.getAppface(),"直播间页");
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switchTab(position);
        }

    }

    private void confirmAction(int type, LiveManageBean liveManageBean, View v){
        // The confirm dialog is dismissed before the network check, so it closes even when the
        // action is abandoned.
        confirmDialog.dismiss();
        // A network state of -1 stops the action with a toast and sends no request.
        if (NetworkUtil2.getNetworkState(context) == -1) {
            ChatUtils.showToast("网络不稳定");
            return;
        }
        // Type 1 removes an administrator; any other type, in practice 2 from confirmRemove, lifts
        // the chat ban.
        boolean isManager=type==1;
        if(isManager){
            removeManager(liveManageBean.getUid());
        }else{
            unbanChat(liveManageBean.getUid(),liveManageBean.getMystery());
        }
    }

    private void onCancelClick(View v){
        confirmDialog.dismiss();
    }

    private void confirmRemove(boolean isManager,int position){
        // The item is looked up when the remove button is tapped, and that object, not the
        // position, is passed on, so later list changes don't shift which user is acted on.
        if(isManager){
            showConfirmDialog(1,"确定撤销该管理员?" ,managerList.get(position));
        }else{
            showConfirmDialog(2,"确定移除?",chatList.get(position));
        }
    }

    /**
     * 设置管理数量
     * @param used
     * @param max
     */
    private void setManagerCount(int used,int max){
        // Fills the two placeholders in the format resource with used and max, for example 2 and 5
        // for two admins out of five allowed.
        String status= String.format(context.getResources().getString(StringResourceIds.live_manage_list_set),used,max);
        managerListNum.setText(status);
    }

    /**
     * 设置操作状态
     * @param load_type 对哪个列表操作，0=管理员列表，1=禁言列表
     * @param load_state 0= 成功，1=没数据，2=失败
     */
    private void setLoadState(int load_type,int load_state){
        // Codes follow the doc comment above; any other load_type or load_state leaves the views
        // unchanged.
        if(load_type==0){
            if(load_state== 0){
                managerListRefresh.showContent();
            }else if(load_state== 1){
                managerListRefresh.showEmpty();
            }else if(load_state== 2){
                managerListRefresh.showError();
            }
        } else if(load_type==1){
            if(load_state== 0){
                chatListRefresh.showContent();
            }else if(load_state== 1){
                chatListRefresh.showEmpty();
            }else if(load_state== 2){
                chatListRefresh.showError();
            }
        }
    }
    /*设置字体*/
    private void setTabBold(TextView tv,boolean check){
        // Calling toString drops any earlier spans, so the new span fully replaces the previous
        // bold or normal style.
        String status=tv.getText().toString();
        SpannableString ss = new SpannableString(status);

        if(check){
            // The span covers the whole text, from 0 to its length.
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, status.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            ss.setSpan(new StyleSpan(Typeface.NORMAL), 0, status.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(ss);
    }

    private void showConfirmDialog(final int type, String msg, final LiveManageBean liveManageBean){
        // A new dialog is created on every call; outside taps are disabled so that only the two
        // buttons close it.
        confirmDialog=new CommonDialog(context);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setMessage(msg);
        // The type and item are captured in the lambda, so confirmAction acts on the entry that
        // was tapped.
        confirmDialog.setPositiveButton(context.getResources().getString(StringResourceIds.btn_ok),v-> confirmAction(type,liveManageBean,v));
        confirmDialog.setNegativeButton(context.getResources().getString(StringResourceIds.btn_cancel),v-> onCancelClick(v));
        confirmDialog.show();
    }

    /**
     * 切换列表标签
     * @param tab
     */
    private void switchTab(int tab) {
        // The early return keeps a repeated selection of the same page from restyling the tabs.
        if (tab == currentTab) {
            return;
        }
        currentTab = tab;
        // 高亮
        if (tab == 0) {
            managerListTab.setTextColor(context.getResources().getColor(ColorRes.black));
            listTabLine.setVisibility(View.VISIBLE);
            setTabBold(managerListTab,true);
            // The admin count label is styled together with the admin tab, bold and black when
            // that tab is selected and grey otherwise.
            setTabBold(managerListNum,true);
            managerListNum.setTextColor(context.getResources().getColor(ColorRes.black));
            chatListTab.setTextColor(context.getResources().getColor(ColorRes.gray_99));
            chatListLine.setVisibility(View.INVISIBLE);
            setTabBold(chatListTab,false);
        } else {
            managerListTab.setTextColor(context.getResources().getColor(ColorRes.gray_99));
            listTabLine.setVisibility(View.INVISIBLE);
            setTabBold(managerListTab,false);
            setTabBold(managerListNum,false);
            managerListNum.setTextColor(context.getResources().getColor(ColorRes.gray_99));
            chatListTab.setTextColor(context.getResources().getColor(ColorRes.black));
            chatListLine.setVisibility(View.VISIBLE);
            setTabBold(chatListTab,true);
        }

    }

    private void unbanChat(final int uid,final int mystery){
        HashMap<String, String> params = ChatUtils.getAuthParams();
        // The chat endpoint takes the target as tuid and also needs the user's mystery flag.
        params.put("tuid",uid+"");
        params.put("roomid",roomId+"");
        params.put("mystery",mystery+"");

        SignedApi.post(ServerUrls.getApiUrl("/live/chat/unbanChat"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // A non-1 result shows the server message, and a null response shows nothing.
                if(response!=null && response.getResult()==1){
                    ChatUtils.showToast("操作成功");
                    // On success the user is removed from the local list rather than reloading the
                    // whole page.
                    removeChatUser(uid);
                }else if(response!=null){
                    ChatUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                ChatUtils.showToast(context.getString(StringResourceIds.fail_to_net));
            }
        });
    }

    private void removeManager(final int uid) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        // The admin endpoint names the target target_uid, unlike tuid for the chat endpoint.
        params.put("target_uid", uid+"");
        params.put("roomid",roomId+"");
        SignedApi.post(ServerUrls.getApiUrl("/live/admin/remove"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if(response!=null && response.getResult()==1){
                    ChatUtils.showToast("操作成功");
                    // Only the local row is removed; the used/max count label keeps its earlier
                    // values until the next admin load.
                    removeManagerItem(uid);
                }else if(response!=null){
                    ChatUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                ChatUtils.showToast(context.getString(StringResourceIds.fail_to_net));
            }
        });
    }


    /**
     * 移除禁言用户
     * @param uid
     */
    private void removeChatUser(int uid){
        for(LiveManageBean liveManageBean:chatList){
            if(liveManageBean.getUid()==uid){
                // Only the first row with a matching uid is removed, and the loop breaks right
                // away so the for-each never continues over a list it has just changed.
                chatList.remove(liveManageBean);
                chatAdapter.notifyDataSetChanged();
                break;
            }
        }

        // When the last row is gone, the list is hidden and the empty state shown, the same as an
        // empty first load.
        if(chatList.size()<=0){
            chatRecycler.setVisibility(View.GONE);
            setLoadState(1,1);
        }
    }

    /**
     * 移除管理员
     * @param uid
     */
    private void removeManagerItem(int uid){
        for(LiveManageBean liveManageBean:managerList){
            if(liveManageBean.getUid()==uid){
                // The same removal as for the chat list: first match only, then break before the
                // iterator advances.
                managerList.remove(liveManageBean);
                managerAdapter.notifyDataSetChanged();
                break;
            }
        }

        if(managerList.size()<=0){
            managerRecycler.setVisibility(View.GONE);
            setLoadState(0,1);
        }

    }

    /**
     * 刷新禁言列表
     * @param chatUsers
     */
    private boolean appendChatList(List<LiveManageBean> chatUsers) {
        // Page 1 replaces the list and later pages append, so a refresh after several load-mores
        // starts clean.
        if(page==1){
            chatList.clear();
        }
        if(chatUsers!=null && chatUsers.size()>0){
            chatList.addAll(chatUsers);
            chatAdapter.notifyDataSetChanged();
            // Only the first page switches the list to visible and the content state; later pages
            // just add rows.
            if(page==1) {
                chatRecycler.setVisibility(View.VISIBLE);
                setLoadState(1, 0);
            }
            // Ten rows is taken as a full page: 10 returned gives true, so more may follow, while
            // 7 returned gives false, which the caller turns into no-more-data.
            if(chatUsers.size() < 10){
                return false;
            } else {
                return true;
            }
        }else {
            return false;
        }
    }

    /**
     * 刷新管理员列表
     * @param list
     * @param used
     * @param max
     */
    private void showManagerList(List<LiveManageBean> list, int used, int max) {
        // Clear and addAll keep the same list object the adapter holds while replacing all of its
        // contents.
        managerList.clear();
        managerList.addAll(list);
        managerAdapter.notifyDataSetChanged();
        setManagerCount(used,max);
    }

    /**
     * 获取禁言列表
     */
    private void loadChatList(){
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("page",page+"");
        params.put("roomid",roomId+"");
        SignedApi.post(ServerUrls.getApiUrl("/live/chat/getList"), params, new JsonHttpResponseHandler(LiveChatResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Stays false on an error result or missing data, which ends paging with
                // no-more-data.
                boolean dataRet=false;

                if(response.getResult()==1){
                    LiveChatResponse liveChatResponse=(LiveChatResponse)response;
                    if (liveChatResponse.getData() != null) {
                        dataRet=appendChatList(liveChatResponse.getData().getList());
                    }
                }else {
                    ChatUtils.showToast(response.getMsg());
                }

                // Page 1 closes the refresh and later pages close the load-more; for example, page
                // 2 returning 4 rows gives false and finishLoadMoreWithNoMoreData.
                if (page == 1) {
                    if(dataRet)
                        chatListRefresh.finishRefresh();
                    else
                        chatListRefresh.finishRefreshWithNoMoreData();

                    // The state comes from the list size, not from dataRet, so a page-1 reply with
                    // null data still shows the empty state.
                    setLoadState(1,chatList.size()<=0?1:0);

                }else {
                    if(dataRet)
                        chatListRefresh.finishLoadMore();
                    else
                        chatListRefresh.finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            public void onFailure(Throwable error) {
                if(page==1){
                    setLoadState(1,2);
                    chatListRefresh.finishRefresh(false);
                }else{
                    // Undoes the increment from onLoadMore so the next load-more asks for this
                    // page again.
                    page--;
                    chatListRefresh.finishLoadMore(false);
                }
            }

        });

    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
        // Starts a refresh on both layouts; their refresh listeners from findViews send the
        // requests, so this is where data loading begins, and it must come after the room id is
        // set.
        SmartRefreshHelper.autoRefresh(managerListRefresh);
        SmartRefreshHelper.autoRefresh(chatListRefresh);

    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // The two tab headers only move the pager; the tab styling follows through onPageSelected.
        if (vid == ViewIds.live_room_manager_list_layout) {
            pager.setCurrentItem(0);
        } else if (vid == ViewIds.live_room_manager_chat_list_layout) {
            pager.setCurrentItem(1);
        } else if(vid==ViewIds.manager_bottom_layout){
            this.dismiss();
        }
    }

}
