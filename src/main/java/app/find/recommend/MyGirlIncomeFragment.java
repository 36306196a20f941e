/*
 * Builds a profile page that shows income figures, an ad banner, an icon grid and entry points for
 * income and tasks. The base class drives the lifecycle: onLazyCreateView inflates the layout,
 * initViews and initSubViews look up views, then bindIconsAndAds, bindRoomExtras and
 * requestUserInfo fill them. requestUserInfo fetches cash from /user/mycash only when getAge()
 * returns 2, and showCash inflates the income stub on the first successful response.
 * bindRoomExtras needs the icons list that bindIconsAndAds sets, and adds a live-management entry
 * for room masters. Clicks on the income block and the task view open H5 pages through LinkRouter.
 */
package app.find.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.view.banner.BannerView;
import com.beltetix.quyouchat.bean.MyAds;
import com.beltetix.quyouchat.bean.http.MyCashResponse;
import com.beltetix.quyouchat.bean.http.like.ToUserRoomInfoResponse;
import com.beltetix.quyouchat.bean.recyclerview.my.MyIcon;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.my.activity.QycLiveManageActivity;
import com.beltetix.quyouchat.my.adapter.MyIconAdapter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.settings.activity.QycHelpActivity;
import com.beltetix.quyouchat.settings.activity.QycSettingsActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyGirlIncomeFragment extends BaseMyFragment implements View.OnClickListener {

    /**
     * Stays null until the income ViewStub is inflated, so showCash uses it as the "already
     * inflated" flag.
     */
    private ViewGroup singleIncomeContent;

    private TextView todayIncomeView;

    private TextView yesterdayIncomeView;

    private TextView monthIncomeView;

    private View incomeLayout;

    private TextView proportionView;

    private BannerView bannerView2;

    private View taskView;

    /**
     * Set once the live-management entry has been inserted, so later bindRoomExtras calls do not
     * add it again.
     */
    private MyIcon liveManageIcon = null;

    /**
     * Found in initSubViews and inflated at most once, by showCash.
     */
    private ViewStub singleIncomeStub;

    /**
     * Posts the auth params to /user/mycash and passes the payload to showCash when the result is
     * 1. Any other result shows the server message as a toast, and a null data payload is ignored.
     */
    private void loadMyCash() {
        HashMap<String, String> map = ChatUtils.getAuthParams();
        String apiUrl = ServerUrls.getApiUrl("/user/mycash");
        SignedApi.post(apiUrl, map, new JsonHttpResponseHandler(MyCashResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                // Skips the toast once the activity reference is gone or its activity has been
                // collected.
                if (activityRef != null && activityRef.get() != null) {
                    ChatUtils.showToast(getString(R.string.fail_to_net));
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    MyCashResponse mcr = (MyCashResponse) response;
                    if (mcr.getData() != null) {
                        MyCashResponse.MyCash mc = mcr.getData();

                        showCash(mc);
                    }
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Builds the two fixed entries, help then settings, that bindIconsAndAds appends after the
     * server icons. Each intent takes its activity from activityRef, so this must run while that
     * activity is alive.
     */
    private List<MyIcon> createMenuIcons() {
        List<MyIcon> menuIcons = new ArrayList<>();

        MyIcon helpMenu = new MyIcon();
        helpMenu.setTitle("帮助中心");
        helpMenu.setResId(R.drawable.icon_my_help);
        helpMenu.setIntent(new Intent(activityRef.get(), QycHelpActivity.class));

        MyIcon setMenu = new MyIcon();
        setMenu.setTitle("系统设置");
        setMenu.setResId(R.drawable.icon_my_setting);
        setMenu.setIntent(new Intent(activityRef.get(), QycSettingsActivity.class));

        menuIcons.add(helpMenu);
        menuIcons.add(setMenu);
        return menuIcons;
    }

    /**
     * ViewStub.inflate removes the stub from its parent, so a second call would throw. showCash
     * guards against this with singleIncomeContent.
     */
    private void inflateSingleIncome(ViewStub viewStub) {
        ViewGroup parent = (ViewGroup) viewStub.inflate();
        singleIncomeContent = parent.findViewById(R.id.my_girl_income_single_content_layout);

        todayIncomeView = parent.findViewById(R.id.my_girl_income_content1);
        yesterdayIncomeView = parent.findViewById(R.id.my_girl_income_content2);
        monthIncomeView = parent.findViewById(R.id.my_girl_income_content3);
    }

    public static MyGirlIncomeFragment newInstance() {
        Bundle args = new Bundle();
        MyGirlIncomeFragment fragment = new MyGirlIncomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null payload leaves every view untouched.
     */
    private void showCash(MyCashResponse.MyCash mc) {
        if (mc != null) {
            if (singleIncomeContent == null) {
                inflateSingleIncome(singleIncomeStub);
            }
            // Once the stub has been inflated, setting the stub's visibility applies to the
            // inflated layout.
            singleIncomeStub.setVisibility(View.VISIBLE);

            proportionView.setText(mc.getBi_rate());

            todayIncomeView.setText(String.valueOf(mc.getToday()));
            yesterdayIncomeView.setText(String.valueOf(mc.getYesterday()));
            monthIncomeView.setText(String.valueOf(mc.getMonth()));
        }
    }

    @Override
    protected void bindIconsAndAds(List<MyIcon> icons, MyAds myAds) {
        if (icons != null) {
            icons.addAll(createMenuIcons());
        }
        this.icons = icons;

        if (myAds != null && myAds.getList() != null && myAds.getList().size() > 0) {
            int pHor = 15;
            // Banner width is the screen width less 2 * 15 of horizontal padding, converted
            // through DensityUtil.dp2px.
            int width = ScreenUtil.screenWidth - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(2 * pHor);
            // Keeps a 1035:225 aspect ratio, so height = 225 * width / 1035. For example, a width
            // of 690 px gives 225 / 1.5 = 150 px.
            int height = (int) (225f / (float) (1035.0 / (double) width));

            if (bannerView2 != null) {
                bannerView2.setBannerFactory(new BannerAdFactory(), width, height);
                bannerView2.setDataList(myAds.getList());
                bannerView2.startLoop();
                bannerView2.setVisibility(View.VISIBLE);
            }

        } else {
            bannerView2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindRoomExtras(ToUserRoomInfoResponse.ToUserRoom room) {
        if (room != null) {
            if (room.getIsMaster() == 1) {
                // icons must already be set by bindIconsAndAds; its last two entries are help and
                // settings. The icon goes before the last server icon, or first when there is none.
                if (liveManageIcon == null && icons != null) {
                    // With five icons (three from the server, plus help and settings), the index
                    // is 5 - 3 = 2, so the new icon becomes the third entry.
                    liveManageIcon = new MyIcon();
                    liveManageIcon.setTitle("直播管理");
                    liveManageIcon.setResId(R.drawable.icon_my_live);
                    liveManageIcon.setIntent(new Intent(activityRef.get(), QycLiveManageActivity.class));

                    // 插在末尾三项之前
                    icons.add(Math.max(icons.size() - 3, 0), liveManageIcon);
                    // Redraws the whole grid, because the insert shifts every icon after it.
                    iconAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Lets the base class handle its own view ids before this class checks its two.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.my_girl_income_layout) {
            String deserve_url = (String) AppConfig.getInstance().getPrefs().get("make_url", "");
            if (TextUtils.isEmpty(deserve_url)) {
                deserve_url = ServerUrls.getApiUrl("/event/make");
            }
            LinkRouter.openH5Page(activityRef.get(), "我的收益", deserve_url, false, false);

        } else if (id == R.id.my_girl_income_task) {
            LinkRouter.openH5Page(getContext(), "任务", ServerUrls.getApiUrl("/event/jump/task"), false, false);

        }
    }

    @Override
    protected View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_girl_mask, container, false);
    }

    @Override
    protected void requestUserInfo() {
        super.requestUserInfo();
        if (AppConfig.getInstance().getAge() == 2) {
            loadMyCash();
        }
    }

    @Override
    protected void initSubViews(View contentView) {
        incomeLayout = contentView.findViewById(R.id.my_girl_income_layout);
        TextView incomeTitleTips = contentView.findViewById(R.id.my_girl_income_title_tips);

        singleIncomeStub = contentView.findViewById(R.id.my_girl_income_single_viewstub);
        proportionView = contentView.findViewById(R.id.my_girl_income_proportion);

        incomeLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        iconRecycler = contentView.findViewById(R.id.my_girl_top_list_view);
        // The adapter is built over whatever list icons holds at this point.
        iconAdapter = new MyIconAdapter(activityRef.get(), icons, 1);
        setupRecycler(iconRecycler, iconAdapter, 1);

    }

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);

        bannerView2 = contentView.findViewById(R.id.my_girl_banner);
        taskView = contentView.findViewById(R.id.my_girl_income_task);

        taskView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }
}
