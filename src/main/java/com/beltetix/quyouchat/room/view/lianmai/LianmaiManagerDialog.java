/*
 * Full-height panel that lists linked-mic users fetched from the server, removes one after a
 * confirmation prompt, and toggles the link-mic setting on the server and in local prefs.
 * Construction builds the window and views but loads nothing; setRoomId stores the room and
 * triggers the first fetch, and pull-to-refresh repeats it. The same manageList instance is shared
 * with the adapter, so every update clears or edits it in place and then notifies the adapter.
 * Removal and the toggle change local state only in their success callbacks.
 */
package com.beltetix.quyouchat.room.view.lianmai;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.beltetix.quyouchat.bean.LiveManageBean;
import com.beltetix.quyouchat.bean.http.LiveManageResponse;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LianmaiManagerDialog extends Dialog implements LianmaiListAdapter.ItemActionListener,View.OnClickListener {

    private SmartRefreshLayout refreshLayout;
    private Context context;
    private ListView listView;
    private LianmaiListAdapter adapter;
    private View emptyView;
    /**
     * Never reassigned, only cleared, filled or trimmed, because the adapter keeps this same
     * reference.
     */
    private List<LiveManageBean> manageList = new ArrayList<>();
    /**
     * Stays null until setRoomId; concatenating null with a string yields the text "null".
     */
    private String roomId;
    /**
     * Starts from the constructor argument and afterwards mirrors the last state the server
     * accepted; the next toggle request is built from it.
     */
    private boolean linkMicEnabled;
    private ImageView statusImage;

    public LianmaiManagerDialog(Context context,boolean enabled) {
        super(context, StyleRes.DialogStyleUPNoTranslucent);
        this.context = context;
        linkMicEnabled = enabled;

        initWindow();
    }

    /**
     * Posts the room id with the auth params; only a result of 1 rebuilds the list, while a
     * failure or another result leaves the rows as they are and shows the empty view.
     */
    private void loadManageList() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("roomid", "" + roomId);
        SignedApi.post(ServerUrls.getApiUrl("/live/linkmic/mng"), params, new JsonHttpResponseHandler(LiveManageResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                emptyView.setVisibility(View.VISIBLE);
                // The refresh spinner is stopped in both callbacks, so a failed pull does not
                // leave it running.
                SmartRefreshHelper.finishRefreshing(refreshLayout);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                SmartRefreshHelper.finishRefreshing(refreshLayout);
                if (response.getResult() == 1) {
                    // Cleared before adding, so a refresh replaces the rows instead of appending
                    // to them.
                    manageList.clear();
                    LiveManageResponse manageResponse = (LiveManageResponse) response;
                    // A null data object, a null list and a zero-size list all count as empty.
                    if (manageResponse.getData() != null && manageResponse.getData().getList() != null && manageResponse.getData().getList().size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        manageList.addAll(manageResponse.getData().getList());
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ChatUtils.showToast(response.getMsg());
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initWindow() {
        Window window = this.getWindow();
        if (window != null) {
            window.setContentView(LayoutRes.dialog_live_lianmai_manager_layout);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The configured dialog width is truncated to whole pixels by the int cast.
            lp.width = (int) ScreenMetrics.dialogWidth;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            // initViews looks up views in the content set above, so it runs only after
            // setContentView and only when a window exists.
            initViews();
        }
    }

    private void initViews() {
        View backView = findViewById(ViewIds.top_back);
        backView.setVisibility(View.GONE);
        TextView titleView = findViewById(ViewIds.top_title);
        titleView.setText("连麦管理");

        View bottomLayout = findViewById(ViewIds.live_lianmai_manager_bottom_layout);
        // The bottom area and the status image both route to this dialog's onClick, which tells
        // them apart by view id.
        bottomLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        statusImage = findViewById(ViewIds.live_lianmai_manager_status);
        // The first icon comes from the constructor flag, before any server call.
        if (linkMicEnabled) {
            statusImage.setImageResource(DrawableResources.on);
        } else {
            statusImage.setImageResource(DrawableResources.off);
        }

        statusImage.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        refreshLayout = findViewById(ViewIds.smart_refresh_layout);
        // No paging is used; each pull fetches the whole list again in one request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadManageList();
            }
        });

        listView = findViewById(ViewIds.live_lianmai_manager_listview);
        // The adapter gets manageList itself and this dialog as its remove listener.
        adapter = new LianmaiListAdapter(context,manageList,this);
        listView.setAdapter(adapter);

        // emptyView is only hidden by a non-empty load and shown again by a failed or empty load
        // or by removing the last user.
        emptyView = findViewById(ViewIds.live_lianmai_manager_empty);
    }

    /**
     * The user is matched by uid rather than position because the list can be refreshed while the
     * request is in flight.
     */
    private void denyUser(int uid){
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("tuid", "" + uid);
        params.put("roomid", "" + roomId);
        SignedApi.post(ServerUrls.getApiUrl("/live/linkmic/deny"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showToast(context.getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response != null && response.getResult()==1) {
                    ChatUtils.showToast("操作成功");
                    for (LiveManageBean bean : manageList){
                        // Only the first matching entry is removed; the break is required because
                        // continuing a for-each loop after remove would throw
                        // ConcurrentModificationException.
                        if (bean.getUid() == uid){
                            manageList.remove(bean);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    // Shows the empty view once the last user has been removed.
                    if (manageList.size() <= 0){
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Enabling sends status "0" and disabling sends "1", always with a fixed type of "20".
     */
    private void setLinkMicStatus(boolean enabled){
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("type", "20");
        if (enabled) {
            params.put("status", "0");
        } else {
            params.put("status", "1");
        }

        SignedApi.post(ServerUrls.getApiUrl("/pushsetting/set"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showToast(context.getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult()==1) {
                    // The flag is set from the argument, so it matches the status that was sent.
                    linkMicEnabled = enabled;
                    if (linkMicEnabled) {
                        statusImage.setImageResource(DrawableResources.on);
                    } else {
                        statusImage.setImageResource(DrawableResources.off);
                    }
                    //保存状态到本地配置
                    AppConfig.getInstance().getPrefs().putValue("setting_link_mis",linkMicEnabled);
                }else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onItemRemove(int position) {
        // The bean is captured now, so the confirm handler denies this user even if the list
        // changes while the prompt is open.
        LiveManageBean bean = manageList.get(position);
        LianMaiDialog dialog = new LianMaiDialog(context);
        // The prompt text includes the user's nickname; confirm dismisses the prompt and then
        // sends the deny request, and cancel only dismisses it.
        dialog.showSimple("你确定中断和" + bean.getNickname() + "的语音连麦吗！", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                denyUser(bean.getUid());
            }
        },
        "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }

        );

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.live_lianmai_manager_status){
            // Requests the opposite of the current state; the icon and the flag change only when
            // the server reports a result of 1.
            setLinkMicStatus(!linkMicEnabled);
        }else if (id == ViewIds.live_lianmai_manager_bottom_layout){
            dismiss();
        }
    }

    /**
     * Must be called before the list shows anything, since the constructor fetches nothing.
     */
    public void setRoomId(String roomId){
        this.roomId = roomId;
        loadManageList();
    }

    @Override
    public void show() {
        super.show();
        //when show this dialog,check whether said first time show tips dialog or not,if yes,show tips dialog
        boolean showFirst = (boolean) AppConfig.getInstance().getPrefs().getValue("start_live_lianmai_tips",true);
        if (showFirst){
            // Shown after super.show so the tips open on top of this panel.
            new LianmaiTipsDialog(context).show();
            AppConfig.getInstance().getPrefs().putValue("start_live_lianmai_tips",false);
        }
    }
}
