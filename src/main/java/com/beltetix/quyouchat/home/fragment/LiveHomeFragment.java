/*
 * Hosts the live home screen: a row of pill-shaped text tabs above a ViewPager2 whose pages are
 * child fragments, with tab i showing page i. initData runs setupFragments, which fills the
 * parallel tabTitles and fragments lists, then setupTabs, which builds one TextView per title and
 * attaches the pager adapter, and then selects index 1. Tab taps and pager page changes both end
 * in applyTabSelection, which restyles the tabs, moves the pager when needed and records
 * currentIndex. scrollToTop forwards to whichever child currentIndex names.
 */
package com.beltetix.quyouchat.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.view.BaseFragment;
import com.beltetix.quyouchat.bean.http.pay.InitCfgResponse;
import com.tendcloud.dot.DotOnclickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LiveHomeFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Index of the highlighted tab. The value -1 means none yet, which lets the first
     * applyTabSelection call get past its early return.
     */
    private int currentIndex = -1;
    private List<String> tabTitles;


    /**
     * One view per entry in tabTitles, in the same order. Each view's tag holds its index for
     * onTabClick.
     */
    private TextView[] tabViews;

    private ViewPager2 viewPager;
    /**
     * Page fragments, kept index-aligned with tabTitles and tabViews. The pager adapter and
     * scrollToTop both read from this list.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    private HomePagerAdapter pagerAdapter;

    /**
     * Adds titles and fragments in lockstep so both lists end with the same size and order, which
     * setupTabs and the adapter rely on.
     */
    private void setupFragments(View view) {
        tabTitles = new ArrayList<>();
        tabTitles.add("关注");
        tabTitles.add("推荐");
        tabTitles.add("附近");


        viewPager = view.findViewById(ViewIds.home_content_viewpager);
        fragments.clear();
        // Reset together with the fragments so the next applyTabSelection restyles even if it asks
        // for the previously selected index.
        currentIndex = -1;
        fragments.add(LiveFollowFragment.newInstance());
        fragments.add(LiveRecommendFragment.newInstance());
        fragments.add(LiveNearbyFragment.newInstance());

        // Configured tabs go between the fixed nearby page and the final NearestRoomFragment page.
        // With two configured tabs the order is follow 0, recommend 1, nearby 2, configured tabs 3
        // and 4, and NearestRoomFragment 5.
        List<InitCfgResponse.LiveTab> liveTabs = AppConfig.getInstance().getLiveTabs();
        if(liveTabs != null && liveTabs.size() > 0){
            for (InitCfgResponse.LiveTab liveTab : liveTabs) {
                tabTitles.add(liveTab.getName());
                fragments.add(LiveChildFragment.newInstance(liveTab.getId()));
            }
            // 清空liveTabs列表
            AppConfig.getInstance().setLiveTabs(null);
        }

        tabTitles.add("新人");
        fragments.add(NearestRoomFragment.newInstance());
    }

    /**
     * Must run after setupFragments, because it sizes tabViews from tabTitles and uses the
     * viewPager looked up there.
     */
    private void setupTabs(View view) {
        new WeakReference<>(getActivity());
        LinearLayout tabsContainer = view.findViewById(ViewIds.home_content_tabs);
        tabViews = new TextView[tabTitles.size()];
        int index = 0;
        for (String title : tabTitles) {
            TextView tabView = new TextView(getContext());
            tabView.setText(title);
            tabView.setTextColor(Color.parseColor("#999999"));
            // Every tab is a fixed 50dp by 24dp pill. Only the first tab gets 14dp of leading
            // space; the others get 12dp.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(50.0F),
                    com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(24.0F));
            if (index == 0) {
                lp.leftMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(14.0F);
            } else {
                lp.leftMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(12.0F);
            }
            lp.gravity = Gravity.CENTER;
            tabView.setTextSize(13);
            tabView.setLayoutParams(lp);
            // The tag is the tab's position, which onTabClick casts back to int to select the
            // matching page.
            tabView.setTag(index);
            tabView.setGravity(Gravity.CENTER);
            tabView.setBackgroundResource(DrawableResources.shape_rect_corners_50_f3f4f5);
            tabView.setOnClickListener(DotOnclickListener.getDotOnclickListener((View v)->{
                onTabClick(v);

            }));
            tabViews[index] = tabView;
            tabsContainer.addView(tabView);
            index++;
        }
        pagerAdapter = new HomePagerAdapter(getActivity());
        viewPager.setAdapter(pagerAdapter);
        // Page changes coming from the pager, such as swipes, pass back through applyTabSelection
        // without smooth scrolling, so the tab row follows the pager.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                applyTabSelection(position, false);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void onTabClick(View v) {
        Object tag = v.getTag();
        if (tag != null) {
            selectTab((int) tag);
        }
    }

    public static LiveHomeFragment newInstance() {
        Bundle bundle = new Bundle();
        LiveHomeFragment fragment = new LiveHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Taps scroll the pager smoothly, unlike pager-driven changes and the first selection.
     */
    private void selectTab(int index) {
        applyTabSelection(index, true);
    }

    /**
     * Returns at once when index is already current. Otherwise it resets every tab to the
     * unselected colour and background, highlights the chosen tab, and moves the pager only if it
     * is not already on that page. index must lie within tabViews, or the array access throws.
     */
    private void applyTabSelection(int index, boolean smoothScroll) {
        if (currentIndex == index) {
            return;
        }
        // 重置所有tab为非选中状态
        for (TextView tabView : tabViews) {
            tabView.setTextColor(Color.parseColor("#999999"));
            tabView.setBackgroundResource(DrawableResources.shape_rect_corners_50_f3f4f5);
        }
        // 设置选中tab
        tabViews[index].setTextColor(Color.parseColor("#FC5C9C"));
        tabViews[index].setBackgroundResource(DrawableResources.shape_rect_corners_50_fdf3f5);
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, smoothScroll);
        }
        // Recorded last, so both the early return and scrollToTop see the page that was just
        // applied.
        currentIndex = index;
    }

    /**
     * Returns the pre-built instance for each position instead of creating one, so page count and
     * order follow fragments exactly.
     */
    public class HomePagerAdapter extends FragmentStateAdapter {

        HomePagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return LayoutRes.fragment_live_home;
    }

    @Override
    public void initData(View view) {
        setupFragments(view);
        setupTabs(view);
        // 推荐 tab 首屏
        applyTabSelection(1, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 10003 with RESULT_OK, the pager moves to index 1, the
        // LiveRecommendFragment page. The page callback then updates the tabs.
        if (requestCode == 10003) {
            if (resultCode == Activity.RESULT_OK) {
                viewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void scrollToTop() {
        // The range check covers currentIndex -1, before any selection, and keeps the lookup
        // inside fragments.
        if (currentIndex >= 0 && currentIndex < fragments.size()) {
            BaseFragment fragment = fragments.get(currentIndex);
            if (fragment != null) {
                fragment.scrollToTop();
            }
        }
    }
}
