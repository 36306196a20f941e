/*
 * Pages a list of gift lists as a ViewPager, where each page is a four-column GridView filled by
 * GiftGridViewAdapter. Pages are built in instantiateItem and removed in destroyItem.
 * setPrimaryItem records the page currently shown so callers can fetch it through getPrimaryItem.
 * Because getItemPosition always returns POSITION_NONE, a data-set change rebuilds every page.
 */
package com.netease.nim.uikit.business.session.module.gift;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.bean.Gift;
import com.tendcloud.dot.DotOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GiftPagerAdapter extends PagerAdapter {

    int _talking_data_codeless_plugin_modified;
    private final List<List<Gift>> actions;
    private final AdapterView.OnItemClickListener giftOnItemListener;
    private View mCurrentView;

    public GiftPagerAdapter(List<List<Gift>> actions, AdapterView.OnItemClickListener giftOnItemListener) {
        // Copies the outer list, so adding or removing pages later does not affect this adapter.
        // The inner gift lists are still shared with the caller.
        this.actions = new ArrayList<>(actions);
        this.giftOnItemListener = giftOnItemListener;
    }

    @Override
    public int getCount() {
        return actions.size();
    }

    /**
     * Returns null until the pager has called setPrimaryItem at least once.
     */
    public View getPrimaryItem() {
        return mCurrentView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        List<Gift> giftList = actions.get(position);
        View view = new GridView(container.getContext());
        GridView gridView = (GridView) view;
        gridView.setAdapter(new GiftGridViewAdapter(container.getContext(), giftList));
        // ****** 设置属性
        gridView.setNumColumns(4);                                //设置列数量
        gridView.setSelector(ColorRes.transparent);    //选择框的状态色
        gridView.setHorizontalSpacing(0);                        //列间距
        gridView.setVerticalSpacing(0);                            //行间距
        gridView.setGravity(Gravity.CENTER);
        // The page index is stored in the tag so it can be read from the AdapterView that the
        // click listener receives.
        gridView.setTag(position);
        gridView.setOnItemClickListener(DotOnItemClickListener.getDotOnItemClickListener(giftOnItemListener));
        container.addView(view);
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        mCurrentView = (View) object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's object is the GridView itself, so identity is enough to match them.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces the pager to drop and recreate every page on notifyDataSetChanged instead of
        // keeping stale grids.
        return POSITION_NONE;
    }
}
