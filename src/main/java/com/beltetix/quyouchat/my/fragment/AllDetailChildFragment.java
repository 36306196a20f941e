/*
 * Shows a paged list of account records fetched from the server, in one of two modes chosen by the
 * "type" argument: "cash" posts to /user/totalcash and any other value posts to
 * /user/wallet_record. onLazyViewCreated builds the views, reads the type and then triggers an
 * auto-refresh. Pull-to-refresh resets page to 1 and load-more increments it, and both call
 * getData, whose callbacks step the page back when a load-more fails. showRecords replaces the
 * adapter data on page 1 and appends on later pages, and the adapter renders each row according to
 * recordType.
 */
package com.beltetix.quyouchat.my.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.base.ui.view.EventBusFragment;
import com.beltetix.quyouchat.base.ui.view.scrollview.SmoothLinearLayoutManager;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.beltetix.quyouchat.bean.http.RecordDetailsResponse;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.newlike.activity.QycSearchUserActivity;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllDetailChildFragment extends EventBusFragment implements View.OnClickListener {

    /**
     * Set in onLazyViewCreated before initView runs, then used for the layout manager, for
     * starting the search screen and for resolving text colors.
     */
    private WeakReference<Activity> activityRef;

    private SimpleSmartRefreshLayout refreshLayout;

    private AllDetailAdapter adapter;

    /**
     * A 1-based page number sent with each request; onLoadMore increments it before requesting,
     * and a failure or non-1 result steps it back so the next load-more asks for the same page.
     */
    private int page = 1;
    /**
     * The list the adapter is built with; the failure callback checks whether it is empty to
     * decide between the network-error view and keeping the rows already shown.
     */
    private List<RecordDetailsResponse.RecordDetails> records = new ArrayList<>();

    /**
     * A relative API path chosen from recordType in onLazyViewCreated and resolved by
     * ServerUrls.getApiUrl on every request, so it must be set before the first getData.
     */
    private String url;

    // 记录
    private String recordType;

    /**
     * Stores the type under "type" for onLazyViewCreated to read back; only the exact string
     * "cash" selects the totals endpoint and the cash row layout.
     */
    public static AllDetailChildFragment newInstance(String type) {
        Bundle b = new Bundle();
        b.putString("type", type);
        AllDetailChildFragment f = new AllDetailChildFragment();
        f.setArguments(b);
        return f;
    }

    /**
     * Sends the auth params plus the current page and type; the callbacks use page == 1 to tell a
     * refresh apart from a load-more and close the matching indicator.
     */
    private void getData() {
        HashMap<String, String> data = ChatUtils.getAuthParams();
        data.put("page", "" + page);
        data.put("type", recordType);
        SignedApi.post(ServerUrls.getApiUrl(url), data, new JsonHttpResponseHandler(RecordDetailsResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                ChatUtils.showToast(AppContext.getContext().getString(StringResourceIds.fail_to_net));
                // On a failed first page the error view appears only when no rows are held, so a
                // failed refresh leaves existing content on screen.
                if (page == 1) {
                    if (records == null || records.size() <= 0) {
                        refreshLayout.showNetError();
                    }
                    refreshLayout.finishRefresh();
                }else {
                    refreshLayout.finishLoadMore();
                    // Undoes the increment from onLoadMore, e.g. a failed request for page 3
                    // leaves page at 2.
                    page--;
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (page == 1) {
                    refreshLayout.finishRefresh();
                }else {
                    refreshLayout.finishLoadMore();
                }
                final RecordDetailsResponse r = (RecordDetailsResponse) response;
                // Only result 1 is treated as success; any other result shows the empty view and
                // the server message and, on a load-more, steps the page back.
                if (response.getResult() == 1) {
                    showRecords(r.getData());
                } else {
                    refreshLayout.showEmpty();
                    ChatUtils.showToast(response.getMsg());
                    if (page > 1) {
                        page--;
                    }
                }
            }
        });
    }

    /**
     * The parameter shadows the records field; a null list from the server is treated as an empty
     * page.
     */
    private void showRecords(List<RecordDetailsResponse.RecordDetails> records) {
        if (records == null) {
            records = new ArrayList<>();
        }
        // 加载更多
        if (!"cash".equals(recordType) && records.size() > 0) {
            // Load-more stays open only when a non-cash page returned rows; cash mode, or an empty
            // page such as page 4 returning 0 rows, ends paging.
            refreshLayout.resetNoMoreData();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (page == 1) {
            // A first page replaces all rows, so a refresh discards earlier pages; the empty or
            // content view is chosen only here.
            adapter.replaceData(records);
            if (records.size() == 0) {
                refreshLayout.showEmpty();
            } else {
                refreshLayout.showContent();
            }
        } else {
            adapter.addData(records);
        }
    }

    private void initView(View view) {
        refreshLayout = view.findViewById(ViewIds.simpleSmartRefreshLayout);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayoutEvent) {
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayoutEvent) {
                page++;
                getData();
            }
        });

        RecyclerView recyclerView = refreshLayout.getRecyclerView();
        // activityRef must already be set, which onLazyViewCreated does before calling initView.
        recyclerView.setLayoutManager(new SmoothLinearLayoutManager(activityRef.get()));

        adapter = new AllDetailAdapter(records);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only the home_top_search view starts the user search screen; clicks on any other view
        // are ignored.
        if (v.getId() == ViewIds.home_top_search) {
            Intent intent = new Intent(activityRef.get(), QycSearchUserActivity.class);
            activityRef.get().startActivity(intent);
        }
    }

    @Override
    protected View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_recyclerview_base, container, false);
    }

    @Override
    protected void onLazyViewCreated(View view, Bundle savedInstanceState) {
        // initView must run before autoRefresh because it installs the refresh listener that
        // autoRefresh fires, and url and recordType must be set before getData reads them; with no
        // arguments no load is started.
        activityRef = new WeakReference<>(getActivity());
        initView(view);
        Bundle args = getArguments();
        if (args != null) {
            recordType = args.getString("type");
            if ("cash".equals(recordType)) {
                url = "/user/totalcash";
            } else {
                url = "/user/wallet_record";
            }
            SmartRefreshHelper.autoRefresh(refreshLayout);
        }
    }

    public static class AllDetailHolder extends BaseViewHolder {

        TextView msgView;
        TextView timeView;
        TextView cashView;
        TextView valueView;

        public AllDetailHolder(View itemView) {
            super(itemView);
            msgView = itemView.findViewById(ViewIds.all_detail_item_msg);
            timeView = itemView.findViewById(ViewIds.all_detail_item_record_time);
            cashView = itemView.findViewById(ViewIds.all_detail_item_cash);
            valueView = itemView.findViewById(ViewIds.all_detail_item_value);
        }
    }

    /**
     * Non-static so that convert can read recordType and activityRef from the fragment.
     */
    private class AllDetailAdapter extends BaseQuickAdapter<RecordDetailsResponse.RecordDetails, AllDetailHolder> {

        AllDetailAdapter(List<RecordDetailsResponse.RecordDetails> data) {
            super(LayoutRes.all_detail_item_layout, data);
        }

        @Override
        protected void convert(AllDetailHolder helper, RecordDetailsResponse.RecordDetails item) {
            StringBuilder sb = new StringBuilder();
            // In cash mode only cashView (showing the date) and valueView are visible, and the
            // value combines bean and gold amounts.
            if ("cash".equals(recordType)) {
                helper.msgView.setVisibility(View.GONE);
                helper.timeView.setVisibility(View.GONE);
                helper.cashView.setVisibility(View.VISIBLE);
                helper.cashView.setText(item.getYmd());

                // For example, bean 30 with gold 0 gives "30趣豆"; bean 0 with gold 5 gives "5银币";
                // bean 30 with gold -5 gives "30趣豆-5银币", because the negative number carries its
                // own sign; bean 30 with gold 5 gives "30趣豆+5银币".
                if (item.getGold() == 0) {
                    sb.append(item.getBean()).append("趣豆");
                } else if (item.getBean() == 0) { // 只有银币受益
                    sb.append(item.getGold()).append("银币");
                } else if (item.getGold() < 0) {
                    sb.append(item.getBean()).append("趣豆").append(item.getGold()).append("银币");
                } else {
                    sb.append(item.getBean()).append("趣豆").append("+").append(item.getGold()).append("银币");
                }
            } else {
                helper.msgView.setVisibility(View.VISIBLE);
                helper.timeView.setVisibility(View.VISIBLE);
                helper.cashView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getHighlight_msg())) {
                    helper.msgView.setText(Html.fromHtml(item.getHighlight_msg()));
                } else {
                    helper.msgView.setText("");
                }
                helper.timeView.setText(item.getTimeline());

                // A positive coin gets a "+" and color_f7c46c, a negative one keeps its "-" and
                // gets black_light_333333, and zero shows only the unit label, e.g. coin 0 with
                // type 2 gives "趣豆".
                int value = item.getCoin();
                TextView valueView = helper.getView(ViewIds.all_detail_item_value);
                if (value != 0) {
                    if (value > 0) {
                        sb.append("+");
                        valueView.setTextColor(activityRef.get().getResources().getColor(ColorRes.color_f7c46c));
                    } else {
                        valueView.setTextColor(activityRef.get().getResources().getColor(ColorRes.black_light_333333));
                    }
                    sb.append(item.getCoin());
                }
                // Coin types 1, 2 and 3 each append a unit label; any other type appends none.
                if (item.getCoin_type() == 1) {
                    sb.append("金币");
                } else if (item.getCoin_type() == 2) {
                    sb.append("趣豆");
                } else if (item.getCoin_type() == 3) {
                    sb.append("银币");
                }
            }
            helper.valueView.setText(sb.toString());
        }
    }
}
