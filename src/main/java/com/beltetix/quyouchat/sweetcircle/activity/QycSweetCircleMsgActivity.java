package com.beltetix.quyouchat.sweetcircle.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.http.SweetCircleListResponse;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleEmpty;
import com.beltetix.quyouchat.app.level.LevelManager;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.sweetcircle.adapter.SweetCircleListAdapter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util3.SweetCircleItem;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.business.session.helper.SystemMessageUnreadManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads like messages in two phases. It first pages through without a type. When those run out, it
 * pages with type "1" and appends those results below.
 */
public class QycSweetCircleMsgActivity extends BaseActivity implements View.OnClickListener {

	private RecyclerView recyclerView;
	private SweetCircleListAdapter adapter     = null;
	private List<SweetCircleItem>dynamics = new ArrayList<>();
	private int page = 1;
	private SmartRefreshLayout refreshLayout;
	private boolean typeFilter = false;

	private void initView() {
		View   top_back  = findViewById(ViewIds.top_back);
		TextView top_title = findViewById(ViewIds.top_title);
		top_title.setText("点赞消息记录");
		top_back.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
		recyclerView = findViewById(ViewIds.sweet_circle_msg_list);
		refreshLayout = findViewById(ViewIds.sweet_circle_msg_list_smart);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new SweetCircleListAdapter(this, dynamics);
		recyclerView.setAdapter(adapter);

		refreshLayout.setOnRefreshListener(this::onRefresh);
		refreshLayout.setOnLoadMoreListener(this::onLoadMore);
		refreshLayout.setEnableLoadMore(true);
		recyclerView.setNestedScrollingEnabled(false);

		loadZanList(true);
	}

	@Override
	public void onClick(final View v) {
		int id = v.getId();
		if (id == ViewIds.top_back) {
			finish();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_sweet_circle_msg);
		initView();

		// Takes the unread count of the contact with id "10011" off the system-message unread
		// total. It stores the result, clears that contact's unread count and passes the same
		// number to LevelManager. Only the first match is used.
		NIMClient.getService(MsgService.class).queryRecentContacts()
		.setCallback(new RequestCallbackWrapper<List<RecentContact>>() {

					@Override
					public void onResult(int code, List<RecentContact> recents, Throwable e) {
						// recents参数即为最近联系人列表（最近会话列表）

						if (recents != null) {
							for (RecentContact r : recents) {
								if (r.getContactId().equals("10011")) {
									int sysMsgUnreadCount = SystemMessageUnreadManager.getInstance().getSysMsgUnreadCount();
									int currLevel = sysMsgUnreadCount - r.getUnreadCount();
									SystemMessageUnreadManager.getInstance().setSysMsgUnreadCount(currLevel);
									NIMClient.getService(MsgService.class).clearUnreadCount("10011", SessionTypeEnum.P2P);
									LevelManager.getInstance().setDefaultLevel(currLevel);
									return;
								}
							}
						}
					}
				});
	}

	private void loadZanList(final boolean showProgress) {

		HashMap<String, String> params = ChatUtils.getAuthParams();
		params.put("page", "" + page);
		if (typeFilter) {
			params.put("type", "1");
		}
		if (showProgress) { loading(); }
		SignedApi.post(ServerUrls.getApiUrl("/feed/social/zanlist"), params,
					   new JsonHttpResponseHandler(
							   SweetCircleListResponse.class) {

						   @Override
						   public void onSuccess(final HttpBaseResponse response) {
							   if (showProgress) {
								   dismissProgressDialog();
							   } else {
								   finishRefresh();
							   }
							   if (response.getResult() == 1) {
								   SweetCircleListResponse rsp = (SweetCircleListResponse)response;
								   SweetCircleListResponse.SweetCircleListData data = rsp.getData();
								   handleListData(data);
							   } else {
								   if (page > 1) { page--; }
								   ChatUtils.showToast(response.getMsg());
							   }
						   }

						   @Override
						   public void onFailure(final Throwable throwable) {
							   if (showProgress) {
								   dismissProgressDialog();
							   } else {
								   finishRefresh();
							   }
							   if (page > 1) { page--; }
							   ChatUtils.showToast(QycSweetCircleMsgActivity.this.getString(StringResourceIds.fail_to_net));
						   }
					   });

	}

	/**
	 * Filtered page 1 does not clear, so the first-phase items stay above the filtered ones.
	 */
	private void handleListData(SweetCircleListResponse.SweetCircleListData data) {

		if (page==1 && !typeFilter) {
			dynamics.clear();
		}
		int pos_start = dynamics.size();
		int pos_range     = 0;
		if (data!=null) {
			List<SweetCircleDynamic> rms = data.getList();
			if (rms != null && rms.size() > 0) {
				// A SweetCircleEmpty separates the phases only when earlier items exist and
				// filtered page 1 brings items.
				if (typeFilter && page==1 && pos_start>0) {
					SweetCircleEmpty cover = new SweetCircleEmpty();
					dynamics.add(cover);
					pos_range++;
				}
				pos_range += rms.size();
				dynamics.addAll(rms);
			}
		}
		if (data==null || data.getIslast()==1 || data.getList()==null || data.getList().size()==0) {
			// notifyChanged runs before typeFilter becomes true, so this call still redraws
			// everything. The progress dialog is shown only if dynamics was empty before this page
			// was added.
			if (!typeFilter) {
				page = 1;
				notifyChanged(pos_start, pos_range);
				typeFilter = true;
				loadZanList(pos_start==0);
				return;
			} else {
				// Hidden only when both phases produced nothing.
				if (dynamics.size() == 0) {
					recyclerView.setVisibility(View.GONE);
				}
				notifyChanged(pos_start, pos_range);
				refreshLayout.finishLoadMoreWithNoMoreData();
			}
		} else {
			notifyChanged(pos_start, pos_range);
		}

	}

	private void finishRefresh() {
		if (page==1) {
			refreshLayout.finishRefresh();
		} else {
			refreshLayout.finishLoadMore();
		}
	}

	private void onRefresh(RefreshLayout layout) {
		// Refresh restarts from the unfiltered phase.
		typeFilter = false;
		page = 1;
		loadZanList(false);
	}

	private void onLoadMore(RefreshLayout layout) {
		page++;
		loadZanList(false);
	}

	/**
	 * Only unfiltered page 1 redraws everything. Filtered page 1 appends, so it reports a range.
	 */
	private void notifyChanged(int pos_start, int pos_range) {
		if (page==1 && !typeFilter) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyItemRangeInserted(pos_start, pos_range);
		}
	}

}
