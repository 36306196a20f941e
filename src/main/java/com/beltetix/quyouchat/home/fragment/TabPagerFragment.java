/*
 * Base fragment for pages with a scaling tab title strip that drives a ViewPager or ViewPager2.
 * Subclasses fill titles and then call initMagicIndicator or initMagicIndicator2. The navigator
 * adapter turns a title tap into setCurrentItem on the pager, and pager scroll events flow back to
 * the indicator. Data work goes through empty hooks: refreshData runs from initData and
 * visibleRefreshData, and stopData runs when the fragment becomes invisible or stops.
 */
package com.beltetix.quyouchat.home.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.base.ui.view.EventBusFragment;
import com.beltetix.quyouchat.event.AbstractResultCallback;
import com.beltetix.quyouchat.event.ResultCallback;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public abstract class TabPagerFragment extends EventBusFragment {

    /**
     * Must be set before the navigator adapter is built, since the adapter keeps this same list
     * object; getCount treats null as no tabs.
     */
    protected List<String> titles;

    /**
     * Builds one title view per tab and a single line indicator, and passes the tapped index to
     * its callback.
     */
    private static class TabNavigatorAdapter extends CommonNavigatorAdapter {

        private List<String> titles;
        private ResultCallback<Integer> callback;

        public TabNavigatorAdapter(List<String> titles, ResultCallback<Integer> callback) {
            this.titles = titles;
            this.callback = callback;
        }

        private void onTitleClick(int position, View v) {
            this.callback.onSuccess(position);
        }

        @Override
        public int getCount() {
            return this.titles == null ? 0 : this.titles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
            // Exactly mode draws the line at the fixed 8dp width rather than the title width; the
            // 2dp radius is half of the 4dp height, so the ends are fully rounded.
            linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            linePagerIndicator.setLineHeight(ScreenUtil.dip2px(4));
            linePagerIndicator.setLineWidth(ScreenUtil.dip2px(8));
            linePagerIndicator.setRoundRadius(ScreenUtil.dip2px(2));
            linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
            linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            linePagerIndicator.setColors(context.getResources().getColor(ColorRes.indicator_line_color));
            return linePagerIndicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context) {

                @Override
                protected void onDraw(Canvas canvas) {
                    TextPaint tp1 = getPaint();
                    tp1.setStrokeWidth(1.5f); //加粗
                    tp1.setStyle(Paint.Style.FILL_AND_STROKE);
                    super.onDraw(canvas);
                }
            };
            colorTransitionPagerTitleView.setPadding(ScreenUtil.dip2px(5), 0, ScreenUtil.dip2px(5), 0);
            // Titles are 20sp, and an unselected title shrinks to 70% of that, about 14sp.
            colorTransitionPagerTitleView.setMinScale(0.7f); //设置缩放的最小尺寸
            colorTransitionPagerTitleView.setText(titles.get(index));
            colorTransitionPagerTitleView.setTextSize(20);
            colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(ColorRes.indicator_normal_color));
            colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(ColorRes.indicator_select_color));
            // The index is captured per view, so each title reports its own position.
            colorTransitionPagerTitleView.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> onTitleClick(index, v)));
            return colorTransitionPagerTitleView;
        }
    }

    @Override
    public void initData() {
        // Data is refreshed first, and then force loading is switched on in the base class.
        refreshData();
        setForceLoad(true);
    }

    /**
     * This overload and the ViewPager one differ only in pager type, and the static type of the
     * argument picks which runs; a null pager makes taps do nothing.
     */
    protected CommonNavigatorAdapter getCommonNavigatorAdapter(final ViewPager2 viewPager) {
        return new TabNavigatorAdapter(titles, new AbstractResultCallback<Integer>() {
            @Override
            public void onResult(int code, Integer result, Throwable throwable) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(result);
                }
            }
        });
    }

    protected CommonNavigatorAdapter getCommonNavigatorAdapter(final ViewPager viewPager) {
        return new TabNavigatorAdapter(titles, new AbstractResultCallback<Integer>() {
            @Override
            public void onResult(int code, Integer result, Throwable throwable) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(result);
                }
            }
        });
    }

    /**
     * The initial position is selected before binding, so the right title is highlighted even when
     * a null pager leaves the strip unbound.
     */
    protected void initMagicIndicator(final ViewPager viewPager, MagicIndicator magicIndicator, int position) {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(getCommonNavigatorAdapter(viewPager));
        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.onPageSelected(position);
        if (viewPager != null) {
            ViewPagerHelper.bind(magicIndicator, viewPager);
        }
    }

    /**
     * 绑定 viewpager2
     */
    protected void initMagicIndicator2(final ViewPager2 viewPager, MagicIndicator magicIndicator, int position) {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(getCommonNavigatorAdapter(viewPager));
        magicIndicator.setNavigator(commonNavigator);
        if (viewPager != null) {
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    magicIndicator.onPageScrollStateChanged(state);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    magicIndicator.onPageSelected(position);
                }
            });
        }
        magicIndicator.onPageSelected(position);
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        stopData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once the lazy view exists, a visible fragment that has already done its first load
        // reloads through initData on every resume; the first load is not repeated here.
        if (this.isLazyViewCreated()) {
            if (this.isFragmentVisible() && !this.isFirstLoad()) {
                initData();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopData();
    }

    /**
     * 当可见的时候刷新数据
     */
    public void visibleRefreshData() {
        if (this.isLazyViewCreated()) {
            if (this.isFragmentVisible()) {
                refreshData();
            }
        }
    }

    /**
     * Empty by default; subclasses override these hooks to act at the lifecycle points above.
     */
    public void stopData() {

    }

    protected void refreshData() {

    }

    public void scrollToTop() {

    }

}
