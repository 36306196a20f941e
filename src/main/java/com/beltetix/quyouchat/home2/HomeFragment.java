/*
 * Hosts the home screen's top-level tabs in a ViewPager: a live tab when AppConfig reports
 * isShowAd false, and the follow-feed tab in every case. onLazyViewCreated builds the tab and
 * fragment lists, then the pager adapter, then selects tab 0. currentIndex tracks the shown tab so
 * that scrollToTop can reach the right child. Top-bar buttons open the contact list or run the
 * live-start check, and activity results are passed on to the feed fragment.
 */
package com.beltetix.quyouchat.home2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.BaseFragment2;
import com.beltetix.quyouchat.base.ui.view.RefreshOnResumeFragment;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.live.state.LiveStartChecker;
import com.beltetix.quyouchat.home.fragment.LiveFollowFragment;
import com.beltetix.quyouchat.home.fragment.TabPagerFragment;
import com.beltetix.quyouchat.msg.activity.QycFollowAndFansListActivity;
import com.tendcloud.dot.DotOnclickListener;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment extends BaseFragment2 implements View.OnClickListener {
    private ViewPager viewPager;
    
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Filled in the same order as titles, so a tab's title and fragment share an index. The feed
     * tab is at index 1 when the live tab exists and at index 0 when it does not.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private LiveFollowFragment liveFragment;
    private FollowDynamicFragment followFragment;
    
    //当前页面下标
    private int currentIndex = -1;
    
    /**
     * Holds the host activity weakly; onClick takes the contact list's launch context from it.
     */
    private WeakReference<Activity> activityRef;
    
    private void initTabs(View view) {
        titles = new ArrayList<>();
        viewPager = view.findViewById(ViewIds.home_content_viewpager);
        if (!AppConfig.getInstance().isShowAd()) {
            titles.add("直播");
            liveFragment = LiveFollowFragment.newInstance();
            fragments.add(liveFragment);
        }
        titles.add("动态");
        followFragment = FollowDynamicFragment.newInstance();
        fragments.add(followFragment);
        
        MagicIndicator magicIndicator = view.findViewById(ViewIds.home_top_title_layout);
        initMagicIndicator(viewPager, magicIndicator, 0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
            
            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex in step with swipes. The setCurrentItem inside selectTab then
                // targets the page already shown, so no second callback follows.
                selectTab(position);
            }
        });
    }
    
    
    private void initViewPager(View view) {
        activityRef = new WeakReference<>(getActivity());
        
        View homeImMsg = view.findViewById(ViewIds.home_top_contact);
        View homeTopLive = view.findViewById(ViewIds.home_top_live);
        
        // An age value of 1 hides the live-start button; any other value shows it.
        if (AppConfig.getInstance().getAge() == 1) {
            homeTopLive.setVisibility(View.GONE);
        } else {
            homeTopLive.setVisibility(View.VISIBLE);
        }
        
        homeImMsg.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        homeTopLive.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        
        // Serves pages straight from the fragments list, so the list must be complete before
        // setAdapter.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            
            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // ViewPager treats limits below 1 as 1, so the neighbouring page is still created and
        // kept.
        viewPager.setOffscreenPageLimit(0);
    }
    
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
    
    private void selectTab(int index) {
        // Skips a repeat of the current tab. currentIndex starts at -1, so the first call with 0
        // always goes through.
        if (currentIndex == index) {
            return;
        }
        viewPager.setCurrentItem(index);
        currentIndex = index;
    }
    
    @Override
    public void applyImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(getView().findViewById(ViewIds.view_placeholder));
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to the feed fragment, which acts only on request 101 with
        // RESULT_OK and data.
        super.onActivityResult(requestCode, resultCode, data);
        if (followFragment != null) {
            followFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.home_top_contact) {
            startActivity(new Intent(activityRef.get(), QycFollowAndFansListActivity.class));
        } else if (id == ViewIds.home_top_live) {
            // Drops rapid repeat taps so the live-start check does not run twice.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            LiveStartChecker.check(new WeakReference<>(getContext()));
        }
    }
    
    @Override
    protected View onLazyCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_home_follow, container, false);
    }
    
    @Override
    protected void onLazyViewCreated(View view, Bundle bundle) {
        // initTabs must run first because it assigns viewPager and fills fragments, and
        // initViewPager uses both.
        initTabs(view);
        initViewPager(view);
        // Sets currentIndex to 0; the pager is already on page 0, so no page-change callback
        // fires.
        selectTab(0);
    }

    @Override
    public void scrollToTop() {
        // Also covers currentIndex still being -1 before the first selectTab.
        if (currentIndex < 0 || currentIndex >= fragments.size()) {
            return;
        }
        Fragment fragment = fragments.get(currentIndex);
        if (fragment == null) {
            return;
        }
        // Only TabPagerFragment and RefreshOnResumeFragment children are scrolled; a child of any
        // other type is left as it is.
        if (fragment instanceof TabPagerFragment) {
            ((TabPagerFragment) fragment).scrollToTop();
        } else if (fragment instanceof RefreshOnResumeFragment) {
            ((RefreshOnResumeFragment)fragment).scrollToTop();
        }
    }
}
