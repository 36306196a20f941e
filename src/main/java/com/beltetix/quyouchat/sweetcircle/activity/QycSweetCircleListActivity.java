/*
 * Shows a scrolling list of feed posts in one of two modes chosen by the "isDetail" extra: a paged
 * list of posts around one user, or a single post loaded by id. List pages arrive from a signed
 * POST, pass through handleListData into the shared dynamics list that the adapter renders, and a
 * cover item can hold later posts back in tmpDynamics until removeCover swaps them in. The first
 * page's flags also set which bottom-menu buttons show, and onClick reads that state through
 * greetFlg, callType and videoCallRefused. Results from other screens insert a new post at the top
 * or add a comment locally.
 */
package com.beltetix.quyouchat.sweetcircle.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.avchat.call.CallType;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.http.SweetCircleDetailResponse;
import com.beltetix.quyouchat.bean.http.SweetCircleListResponse;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleCover;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleImg;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleLove;
import com.beltetix.quyouchat.dialog2.RealPersonAuthDialog;
import com.beltetix.quyouchat.chat.span.ChatHelper;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.my.view.GreetDialog;
import com.beltetix.quyouchat.sweetcircle.adapter.SweetCircleAdapter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.image.ImageEngineFactory;
import com.beltetix.quyouchat.util3.ImageClickListener;
import com.beltetix.quyouchat.util3.SweetCircleItem;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as its own click listener and is handed to the adapter as the ImageClickListener for
 * media taps.
 */
public class QycSweetCircleListActivity extends BaseActivity implements View.OnClickListener , ImageClickListener {

	private RecyclerView recyclerView;
	private SweetCircleAdapter adapter;
	/**
	 * The adapter holds this same list object, so every change here must be followed by a matching
	 * notify call or the rows drift out of sync.
	 */
	private List<SweetCircleItem>	dynamics = new ArrayList<>();
	/**
	 * Holds first-page posts past pnum that are kept off screen behind a cover; while it is
	 * non-empty, onLoadMore requests nothing.
	 */
	private List<SweetCircleItem>	tmpDynamics = new ArrayList<>();
	private SmartRefreshLayout      refreshLayout;
	/**
	 * One-based page cursor, raised before a load-more request and lowered again when that request
	 * fails.
	 */
	private int                     page     = 1;

	private String dynamicId;
	private String toUid;
	private String nickName;

	private View	bottomMenu;
	private View	toImView;
	private TextView toImAvText;
	private View	toImAvView;
	private View	sayHiView;
	private View	sayHiBeforeView;
	/**
	 * Server greet state: 1 shows the say-hi button, 0 the already-greeted button, -1 the chat and
	 * call buttons; showSayHiButton resets it to 0.
	 */
	private int greetFlg;

	/**
	 * Both are set from realtime_status on the first page and read when the call button is tapped.
	 */
	private boolean  videoCallRefused = false;
	private CallType callType         = null;

	private void initView() {
		final View top_back  = findViewById(ViewIds.top_back);
		TextView   top_title = findViewById(ViewIds.top_title);
		refreshLayout = findViewById(ViewIds.sweet_circle_smart);
		top_back.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
		findViewById(ViewIds.top_right).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

		recyclerView = findViewById(ViewIds.sweet_circle_list);
		// Gives 80dp of bottom space to the row whose position equals the last index of dynamics,
		// and none to any other row.
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				int pos = parent.getChildLayoutPosition(view);
				if (pos==dynamics.size()-1) {
					outRect.bottom = ScreenUtil.dip2px(80);
				} else {
					outRect.bottom = ScreenUtil.dip2px(0);
				}
			}
		});
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new SweetCircleAdapter(this, dynamics, this);
		recyclerView.setAdapter(adapter);

		// The detail mode skips the bottom-menu views entirely, so those fields stay null there.
		boolean isDetail = getIntent().getBooleanExtra("isDetail", false);
		if (!isDetail) {

			bottomMenu = findViewById(ViewIds.activity_userinfo_bottom_menu);
			toImView = findViewById(ViewIds.activity_userinfo_to_im);
			toImAvView = findViewById(ViewIds.activity_userinfo_to_im_av);
			toImAvText = findViewById(ViewIds.activity_userinfo_to_im_av_text);
			sayHiView = findViewById(ViewIds.activity_userinfo_to_say_hi);
			sayHiBeforeView = findViewById(ViewIds.activity_userinfo_to_say_hi_before);
			toImView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
			toImAvView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
			sayHiView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
			sayHiBeforeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

			dynamicId = getIntent().getStringExtra("dynamic_id");
			toUid = getIntent().getStringExtra("touid");
			nickName = getIntent().getStringExtra("nickname");
			// Any missing extra returns before the refresh listeners are set and before any load,
			// leaving an empty list.
			if (toUid == null || dynamicId == null || nickName == null) {
				return;
			}

			top_title.setText(nickName + "的动态");

			refreshLayout.setOnRefreshListener(this::onRefresh);
			refreshLayout.setOnLoadMoreListener(this::onLoadMore);
			// Load-more stays off until handleListData sees the first page and decides whether a
			// cover applies.
			refreshLayout.setEnableLoadMore(false);
			loadList(true);

		} else {

			top_title.setText("动态详情");
			refreshLayout.setEnableRefresh(false);
			refreshLayout.setEnableLoadMore(false);
			// loading() is called here and again inside loadDetail, so the progress dialog is
			// requested twice for one request.
			String dynamic_id = getIntent().getStringExtra("dynamic_id");
			loading();
			loadDetail(dynamic_id);

		}

	}

	/**
	 * Posts the detail request and, on result 1 with data, appends that one post; any other
	 * outcome shows the server message, and a network failure shows the generic error.
	 */
	private void loadDetail(String dynamic_id) {

		HashMap<String, String> params = ChatUtils.getAuthParams();
		params.put("dynamic_id", dynamic_id);
		loading();
		SignedApi.post(ServerUrls.getApiUrl("/feed/dynamic/detail"), params,
					   new JsonHttpResponseHandler(
							   SweetCircleDetailResponse.class) {
						   @Override
						   public void onSuccess(final HttpBaseResponse response) {
							   dismissProgressDialog();
							   if (response.getResult() == 1) {
								   SweetCircleDetailResponse rsp = (SweetCircleDetailResponse)response;
								   if (rsp.getData() != null) {
									   dynamics.add(rsp.getData());
									   adapter.notifyDataSetChanged();
									   return;
								   }
							   }
							   ChatUtils.showToast(response.getMsg());
						   }
						   @Override
						   public void onFailure(final Throwable throwable) {
							   dismissProgressDialog();
							   ChatUtils.showToast(QycSweetCircleListActivity.this.getString(StringResourceIds.fail_to_net));
						   }
					   });

	}

	/**
	 * showProgress is true for the first load, which uses the progress dialog, and false for pull
	 * gestures, whose spinner is ended through finishRefresh; the page sent is whatever the field
	 * holds at call time.
	 */
	private void loadList(final boolean showProgress) {

		HashMap<String, String> params = ChatUtils.getAuthParams();
		params.put("page", "" + page);
		params.put("dynamic_id", dynamicId);
		if (showProgress) { loading(); }
		SignedApi.post(ServerUrls.getApiUrl("/feed/dynamic/fuserlist_v2"), params,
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
								   // Rolling the page back lets the next load-more ask for the
								   // same page again; page 1 is never lowered.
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
							   ChatUtils.showToast(QycSweetCircleListActivity.this.getString(StringResourceIds.fail_to_net));
						   }
					   });

	}

	/**
	 * Page 1 replaces the list, later pages append; pos_start and pos_range record the appended
	 * slice for notifyListChanged.
	 */
	private void handleListData(SweetCircleListResponse.SweetCircleListData data) {

		if (page==1) {
			dynamics.clear();
		}
		int pos_start    = dynamics.size();
		int pos_range = 0;

		if (data!=null) {
			if (data.getIslast()==1) {
				refreshLayout.finishLoadMoreWithNoMoreData();
			}
			// The bottom menu is configured from the first page only, and only when chat_flg is 1
			// and the toUid check passes.
			if (page==1 && toUid != null) {
				if (!toUid.equals(AppConfig.getInstance().getGender()+"") && data.getChat_flg()==1) {
					bottomMenu.setVisibility(View.VISIBLE);
					greetFlg = data.getGreet_flg();
					if (greetFlg==0) {
						showSayHiButton();
					} else if (greetFlg==1) {
						showGreetedState();
					} else if (greetFlg==-1) {
						showRealtimeButtons();

						// With auto login the call button is hidden; otherwise realtime_status 1
						// gives a video call, 2 an audio call, 3 marks calls refused, and any
						// other value leaves the previous label and callType unchanged.
						if (AppConfig.getInstance().isAutoLogin()) {
							toImAvView.setVisibility(View.GONE);
						} else {
							videoCallRefused = false;
							if (data.getRealtime_status()==1) {
								toImAvText.setText("视频聊");
								callType = CallType.VIDEO;
							} else if (data.getRealtime_status()==2) {
								toImAvText.setText("语音聊");
								callType = CallType.AUDIO;
							} else if (data.getRealtime_status()==3) {
								videoCallRefused = true;
								callType = null;
							}
						}
					}
				}
			}
			if (data.getList() != null && data.getList().size() > 0) {
				List rms = data.getList();
				// Example: pnum 3 with 5 posts puts posts 0 to 2 in dynamics and posts 3 and 4 in
				// tmpDynamics, then appends the cover, so pos_range ends at 4 and load-more is
				// switched off.
				if (page==1 && data.getMore_flg()==1) {
					tmpDynamics.clear();
					int pnum = data.getPnum();
					for (int i=0; i<rms.size(); i++) {
						if (i<pnum) {
							pos_range++;
							dynamics.add((SweetCircleItem) rms.get(i));
						} else {
							tmpDynamics.add((SweetCircleItem) rms.get(i));
						}
					}
					SweetCircleCover cover = new SweetCircleCover();
					cover.setTouid(toUid);
					dynamics.add(cover);
					pos_range++;
					refreshLayout.setEnableLoadMore(false);
				} else {
					// Without a cover every post is appended and load-more is re-enabled for the
					// next page.
					refreshLayout.setEnableLoadMore(true);
					pos_range += rms.size();
					dynamics.addAll(rms);
				}
			} else {
				// A missing or empty list gets the same finishLoadMoreWithNoMoreData() call as islast 1.
				refreshLayout.finishLoadMoreWithNoMoreData();
			}
		} else {
			refreshLayout.finishLoadMoreWithNoMoreData();
		}
		notifyListChanged(pos_start, pos_range);

	}

	/**
	 * Ends the pull-to-refresh spinner for page 1 and the load-more spinner for later pages.
	 */
	private void finishRefresh() {
		if (page==1) {
			refreshLayout.finishRefresh();
		} else {
			refreshLayout.finishLoadMore();
		}
	}

	private void onRefresh(RefreshLayout layout) {
		page = 1;
		loadList(false);
	}

	/**
	 * The page is raised before loadList reads it; loadList lowers it again if the request fails.
	 */
	private void onLoadMore(RefreshLayout layout) {
		if (tmpDynamics.size()==0) {
			page++;
			loadList(false);
		}
	}

	/**
	 * After a greeting is sent the menu switches to the already-greeted button and greetFlg
	 * becomes 0.
	 */
	private void onGreetSent() {
		showSayHiButton();
	}

	private void showSayHiDialog() {
		GreetDialog dialog = new GreetDialog(QycSweetCircleListActivity.this, toUid);
		dialog.sendGreet(this::onGreetSent);
		dialog.show();
	}

	private void showRealtimeButtons() {
		toImView.setVisibility(View.VISIBLE);
		toImAvView.setVisibility(View.VISIBLE);
		sayHiView.setVisibility(View.GONE);
		sayHiBeforeView.setVisibility(View.GONE);
	}

	private void showSayHiButton() {
		greetFlg = 0;
		toImView.setVisibility(View.GONE);
		toImAvView.setVisibility(View.GONE);
		sayHiView.setVisibility(View.GONE);
		sayHiBeforeView.setVisibility(View.VISIBLE);
	}

	private void showGreetedState() {
		toImView.setVisibility(View.GONE);
		toImAvView.setVisibility(View.GONE);
		sayHiView.setVisibility(View.VISIBLE);
		sayHiBeforeView.setVisibility(View.GONE);
	}

	/**
	 * Acts only when the last row is a cover: it removes the cover, appends the withheld posts,
	 * re-enables load-more, clears the menu padding and shows the chat and call buttons.
	 */
	public void removeCover(){
		if (dynamics.size()>0) {
			SweetCircleItem lastOne = dynamics.get(dynamics.size()-1);
			if (lastOne instanceof SweetCircleCover) {
				dynamics.remove(dynamics.size() - 1);
				if (tmpDynamics.size() > 0) {
					dynamics.addAll(tmpDynamics);
				}
				// While page is 1, notifyListChanged does a full data-set refresh, so the range
				// passed here is not used.
				notifyListChanged(dynamics.size()-1, tmpDynamics.size());
				tmpDynamics.clear();
				refreshLayout.setEnableLoadMore(true);

				bottomMenu.setPadding(0, 0, 0, 0);
				showRealtimeButtons();
			}
		}
	}
	/**
	 * Page 1 was cleared and rebuilt, so it needs a full refresh; later pages only report the
	 * inserted range.
	 */
	private void notifyListChanged(int pos_start, int pos_range) {
		if (page==1) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyItemRangeInserted(pos_start, pos_range);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and results without an Intent are ignored.
		if (resultCode!=RESULT_OK || data==null) {
			return;
		}
		// Request 100 returns a new post, placed at index 0, or at index 1 when a SweetCircleLove
		// row leads the list; every row from there to the end is then rebound.
		if (requestCode==100) {
			SweetCircleDynamic tmp = (SweetCircleDynamic) data.getSerializableExtra("new_dynamic");
			if (tmp != null) {
				int pos_start = dynamics.size()>0 && dynamics.get(0) instanceof SweetCircleLove ? 1 : 0;
				dynamics.add(pos_start, tmp);
				adapter.notifyItemInserted(pos_start);
				adapter.notifyItemRangeChanged(pos_start, dynamics.size()-pos_start);
			}
		} else if (requestCode==101) {
			String commentStr = data.getStringExtra("msg");
			int commentPos               = data.getIntExtra("position", -1);
			adapter.addCommentLocally(commentPos, commentStr);
		}
	}

	@Override
	public void onClick(final View v) {
		int id = v.getId();
		if (id == ViewIds.top_back) {
			finish();
		} else if (id == ViewIds.top_right) {
			// A leading SweetCircleLove row is removed before the message screen opens, and the
			// remaining rows are rebound from index 0.
			if (dynamics.size() > 0 && dynamics.get(0) instanceof SweetCircleLove) {
				dynamics.remove(0);
				adapter.notifyItemRemoved(0);
				adapter.notifyItemRangeChanged(0, dynamics.size());
			}
			Intent intent = new Intent(QycSweetCircleListActivity.this, QycSweetCircleMsgActivity.class);
			startActivity(intent);
		} else if (id == ViewIds.activity_userinfo_to_im) {
			if (toUid != null) {
				ChatHelper.startChatting(this, toUid, null, nickName, "动态页");
			}
		} else if (id == ViewIds.activity_userinfo_to_im_av) {
			// A refused call only shows a toast; otherwise a call starts only in the -1 greet
			// state with a call type already chosen.
			if (videoCallRefused) {
				ChatUtils.showToast("仅接受与密友视频聊");
				return;
			}
			if (toUid != null) {
				if (greetFlg==-1 && callType!=null) {
					ChatHelper.startChattingWithType(this, toUid, null, nickName, callType, "动态页");
				}
			}
		} else if (id == ViewIds.activity_userinfo_to_say_hi) {
			// Greeting first goes through the real-person auth check, which then opens the greet
			// dialog.
			if (toUid != null) {
				if (greetFlg==1) {
					RealPersonAuthDialog.checkAuthForGreeting(QycSweetCircleListActivity.this, this::showSayHiDialog);
				}
			}
		} else if (id == ViewIds.activity_userinfo_to_say_hi_before) {
			ChatUtils.showToast("你和TA打过招呼了");
		}
	}

	/**
	 * The layout must be set before initView, because initView looks up every view by id.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_sweet_circle_list);
		initView();
	}

	@Override
	public void onImageClick(List<SweetCircleImg> imgs, int pos, boolean isVideo) {
		// Null or empty media lists are ignored, so the get(0) and preview calls below always have
		// at least one item.
		if (imgs==null || imgs.size()==0) { return; }
		// A video plays the first item's url, and fast repeated taps are dropped.
		if (isVideo) {
			if (!DoubleUtils.isFastDoubleClick()) {
				LinkRouter.openVideoPlay(this, imgs.get(0).getUrl());
			}
		} else {
			// Each image becomes a LocalMedia with url2 as its path and url as its compress path,
			// and the preview opens at the tapped index pos.
			List<LocalMedia> previews = new ArrayList<>();
			for (SweetCircleImg sci : imgs) {
				LocalMedia lm = new LocalMedia();
				lm.setWidth(sci.getWidth());
				lm.setHeight(sci.getHeight());
				lm.setPath(sci.getUrl2());
				lm.setCompressPath(sci.getUrl());
				previews.add(lm);
			}
			PictureSelector.create(this)
					.themeStyle(StyleRes.picture_default_style)
					.imageEngine(ImageEngineFactory.createEngine())
					.openExternalPreview(pos, previews);
		}
	}
}
