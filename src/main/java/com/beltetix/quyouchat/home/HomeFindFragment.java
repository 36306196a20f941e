/*
 * Hosts the discovery tab: a collapsing header with a top card panel, rank and search shortcuts,
 * and a ViewPager of recommended-user lists. The pager always has two pages, and a third is added
 * when AppConfig's age value is 2. Setup runs lazily in onLazyViewCreated: the top views come
 * first, because initViewPager needs the HeaderViewPager found there, then the pager, then a
 * verify request. Header scrolling sets the title bar's top margin and, while the user is not
 * real-person verified, a certification banner. The scroll handler and the verify response share
 * realPersonVerified and titleBarOpaque to decide whether that banner shows. Visibility and
 * refresh callbacks are passed on to the current page's fragment and to the top panel.
 */
package com.beltetix.quyouchat.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.appfaceauth.activity.QycAppfaceAuthActivity;
import com.beltetix.quyouchat.base.ui.view.BaseFragment2;
import com.beltetix.quyouchat.base.ui.view.viewpager.headerviewpager.HeaderViewPager;
import com.beltetix.quyouchat.bean.http.VerifyResponse;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.find.view.card.BaseCard;
import com.beltetix.quyouchat.find.view.card.CardFactory;
import com.beltetix.quyouchat.home.fragment.TabPagerFragment;
import com.beltetix.quyouchat.newlike.activity.QycSearchUserActivity;
import com.beltetix.quyouchat.tabs.adapter.HomeFragmentPagerAdapter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import com.gyf.immersionbar.ImmersionBar;

import app.find.recommend.RecommendUserFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFindFragment extends BaseFragment2 implements View.OnClickListener {

    private View rootView;

    private ViewPager viewPager;
    private HeaderViewPager headerViewPager;

    /**
     * Weak reference to the hosting activity, taken in onLazyViewCreated and used as the context
     * for the rank and search clicks.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Stays -1 until selectPage(0) runs in onLazyViewCreated; onVisible, onInvisible and
     * scrollToTop treat any out-of-range value as no page selected.
     */
    private int currentPosition = -1;
    private MagicIndicator magicIndicator;
    private BaseCard topPanel;

    /**
     * Ratio of header scroll to its maximum: at 1.0 or more (fully collapsed, e.g. 300 of 300) the
     * title bar gets a 25dp top margin, below that 0. With maxY 0 the float division gives
     * Infinity for a positive currentY and NaN for 0, and NaN fails the >= test, so it counts as
     * not collapsed.
     */
    private void onHeaderScroll(int currentY, int maxY) {
        float radio = currentY * 1.0f / maxY;
        if (radio >= 1.0f) {
            changePenetrateTitleBar(25);
        } else {
            changePenetrateTitleBar(0);
        }
        // Once verified, the banner is left alone here and titleBarOpaque stops updating;
        // requestVerify hides the banner in that case.
        if (realPersonVerified)
            return;
        if (radio >= 1.0f) {
            // Records the collapsed state so a later verify response can show the banner only
            // while the header is collapsed.
            titleBarOpaque = true;
            realCertificationLayout.setVisibility(View.VISIBLE);
        } else {
            titleBarOpaque = false;
            realCertificationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The view argument is unused; the auth screen gets the realpersoncomplete value from the last
     * successful verify call, which is 0 before any call succeeds.
     */
    private void openRealPersonAuth(View realPersonLayout) {
        Intent intent = new Intent(getContext(), QycAppfaceAuthActivity.class);
        intent.putExtra("realpersoncomplete", realPersonComplete);
        startActivity(intent);
    }


    public static HomeFindFragment newInstance() {
        return new HomeFindFragment();
    }

    /**
     * The guard skips repeat calls, which matters because onPageSelected calls back in here for a
     * page the pager already shows; with currentPosition at -1 the first selectPage(0) goes
     * through.
     */
    private void selectPage(int position) {
        if (currentPosition == position) {
            return;
        }

        viewPager.setCurrentItem(position);
        currentPosition = position;
    }

    private void initViewPager(View rootView) {
        // Titles and fragments are appended in step, so index i of one matches index i of the
        // other.
        titles = new ArrayList<>();
        titles.add("交友");
        fragments.add(RecommendUserFragment.newInstance(0));
        titles.add("附近");
        fragments.add(RecommendUserFragment.newInstance(100));
        if (AppConfig.getInstance().getAge() == 2) {
            titles.add("新人");
            fragments.add(RecommendUserFragment.newInstance(200));
        }

        viewPager = rootView.findViewById(ViewIds.home_content_viewpager);
        viewPager.setAdapter(new HomeFragmentPagerAdapter(getChildFragmentManager(), fragments));
        viewPager.setOffscreenPageLimit(0);
        magicIndicator = rootView.findViewById(ViewIds.home_top_title_layout);
        initMagicIndicator(viewPager, magicIndicator, 0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps currentPosition in step with swipes, which the visibility callbacks and
                // scrollToTop rely on.
                selectPage(position);
                //设置要滑动的Fragment
                headerViewPager.setCurrentScrollableContainer(fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //要滑动的Fragment，默认设置第一个
        headerViewPager.setCurrentScrollableContainer(fragments.get(0));
    }

    @Override
    public void initStatusBar() {
        // Needs the fragment's view, so this can only run once the view exists; the placeholder
        // view is handed to ImmersionBar as the title bar.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(getView().findViewById(ViewIds.view_placeholder));
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }


    private void initTopViews(View rootView) {
        this.rootView = rootView;
        View topRankLayout = rootView.findViewById(ViewIds.home_top_rank);
        View topSearchLayout = rootView.findViewById(ViewIds.home_top_search);
        // Both shortcuts are routed through this fragment's onClick, wrapped by
        // DotOnclickListener.
        topRankLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        topSearchLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        realCertificationLayout = rootView.findViewById(ViewIds.fragment_home_find_real_certification_layout);
        // Must be assigned here, before initViewPager sets its scrollable container.
        headerViewPager = rootView.findViewById(ViewIds.fragment_home_find_headerviewpager);
        headerViewPager.setOnScrollListener((currentY, maxY) -> {
            onHeaderScroll(currentY, maxY);
        });
        realCertificationLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener((realPersonLayout -> {
            openRealPersonAuth(realPersonLayout);
        })));

        // The top card panel is built from its container view; refreshTopPanel, refreshData and
        // stopData skip it while it is null, before the view is created.
        topPanel = CardFactory.Companion.create(rootView.findViewById(ViewIds.fragment_home_find_top_panel));
    }

    public void refreshTopPanel() {
        if (topPanel != null)
            topPanel.refreshRedBags();
    }

    /**
     * Looks up the title layout on every call and needs the fragment's view to exist. The layout
     * params must be LinearLayout.LayoutParams, and marginTop is given in dp and converted to
     * pixels.
     */
    public void changePenetrateTitleBar(int marginTop) {
        View mTitleLayout = getView().findViewById(ViewIds.home_top_layout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleLayout.getLayoutParams();
        layoutParams.topMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(marginTop);
        mTitleLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        super.initVariables(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ViewIds.home_top_rank) {
            //跳转到排行榜页面
            LinkRouter.openH5Page(activityRef.get(), "", AppConfig.getInstance().getBirthday(), false, true);
        } else if (i == ViewIds.home_top_search) {
            Intent intent = new Intent(activityRef.get(), QycSearchUserActivity.class);
            startActivity(intent);
        }
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The bounds check covers currentPosition -1 before the view is built; only the current
        // page is told to stop.
        if (fragments != null && currentPosition >= 0 && currentPosition < fragments.size()) {
            RecommendUserFragment fragment = fragments.get(currentPosition);
            fragment.stopData();
        }
    }


    @Override
    protected View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_home_find,
                container, false);
        return view;
    }

    @Override
    protected void onLazyViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        // Order matters: activityRef and the header pager found in initTopViews are used by the
        // click handlers and by initViewPager, and selectPage(0) then syncs currentPosition with
        // page 0 before the verify request.
        activityRef = new WeakReference<>(getActivity());
        initTopViews(rootView);
        initViewPager(rootView);
        selectPage(0);
        requestVerify();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (fragments != null && currentPosition >= 0 && currentPosition < fragments.size()) {
            RecommendUserFragment fragment = fragments.get(currentPosition);
            fragment.visibleRefreshData();
        }

    }

    @Override
    public void refreshData() {
        // Re-checks verification on every refresh so the banner follows the latest server state,
        // then resumes the top panel, which stopData pauses.
        requestVerify();
        if (topPanel != null) {
            topPanel.onResume();
        }
    }

    @Override
    public void scrollToTop() {
        if (currentPosition >= 0 && currentPosition < fragments.size()) {
            // The list holds RecommendUserFragment instances, used here as TabPagerFragment; null
            // entries are skipped.
            TabPagerFragment baseFragment = fragments.get(currentPosition);
            if (baseFragment != null) {
                baseFragment.scrollToTop();
            }
        }
    }

    @Override
    public void stopData() {
        super.stopData();
        if (topPanel != null) {
            topPanel.onPause();
        }
    }

    @Override
    public void visibleRefreshData() {
        super.visibleRefreshData();
    }

    private List<RecommendUserFragment> fragments = new ArrayList<>();
    /**
     * Starts true so the banner stays hidden until a verify response reports otherwise.
     */
    private boolean realPersonVerified = true;//是否真人认证
    /**
     * Last realpersoncomplete value from the server, passed on to the auth screen.
     */
    private int realPersonComplete;
    private View realCertificationLayout;
    /**
     * True while the header is fully collapsed; set only by onHeaderScroll, and only while the
     * user is unverified.
     */
    private boolean titleBarOpaque = false;

    /**
     * A success with result 1 and data updates realPersonVerified and realPersonComplete. When
     * verified, the banner is hidden; when unverified, it is shown only if the header is
     * collapsed, and otherwise left to the scroll handler. Other result codes toast the server
     * message, transport failures show a network toast, and in both cases the state is unchanged.
     */
    public void requestVerify() {
        HashMap<String, String> map = ChatUtils.getAuthParams();

        String url = ServerUrls.getApiUrl("/v1-1/user/verify");


        SignedApi.request(url
                , map, new JsonHttpResponseHandler(VerifyResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {

                ChatUtils.showNetworkUnstableToast();
            }

            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                if (httpBaseResponse.getResult() == 1) {
                    VerifyResponse response = ((VerifyResponse) httpBaseResponse);
                    if (response.getData() != null) {
                        // A realpersonverify of 1 means verified; any other value, e.g. 0, leaves
                        // the banner able to show.
                        realPersonVerified = response.getData().getRealpersonverify() == 1;
                        if (realPersonVerified) {
                            realCertificationLayout.setVisibility(View.GONE);
                        } else if (titleBarOpaque) {
                            realCertificationLayout.setVisibility(View.VISIBLE);
                        }
                        realPersonComplete = response.getData().getRealpersoncomplete();
                    }
                } else {
                    ChatUtils.showToast(httpBaseResponse.getMsg());
                }
            }
        });
    }
}
