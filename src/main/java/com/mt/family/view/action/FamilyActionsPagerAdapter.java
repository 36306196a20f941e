/*
 * Splits actions into pages of eight, each page a four-column GridView backed by a
 * FamilyActionsAdapter over its slice of the list. Every grid is tagged with its page number, and
 * a click uses that tag to map back to the full list and calls perform on the matching action.
 */
package com.mt.family.view.action;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.quyouchat.ColorRes;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tendcloud.dot.DotOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FamilyActionsPagerAdapter extends PagerAdapter {
    private final static int SECTION_COUNT = 2;
    private final static int ITEM_PER_SECTION = 4;
    /**
     * Two rows of four, so eight actions per page.
     */
    private final static int PAGE_ITEM_COUNT = SECTION_COUNT * ITEM_PER_SECTION;
    private final List<BaseFamilyAction> items;
    private final int pageCount;
    private final Context context;

    public FamilyActionsPagerAdapter(ViewPager pager, List<BaseFamilyAction> items) {
        this.context = pager.getContext();
        // Copied so later changes to the caller's list do not shift pages or click indexes.
        this.items = new ArrayList<>(items);
        // Ceiling division: 9 items give (9 + 7) / 8 = 2 pages; an empty list gives 0 pages.
        this.pageCount = (items.size() + PAGE_ITEM_COUNT - 1) / PAGE_ITEM_COUNT;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // The page key is the grid that instantiateItem returns.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: page 1 of 9 items runs from index 8 to min(16, 9) = 9, a single action.
        int endIndex = PAGE_ITEM_COUNT * (position + 1);
        List<BaseFamilyAction> sublist = this.items.subList(PAGE_ITEM_COUNT * position, endIndex > this.items.size() ? this.items.size() : endIndex);
        GridView grid = new GridView(this.context);
        FamilyActionsAdapter adapter = new FamilyActionsAdapter(this.context, sublist);
        grid.setAdapter(adapter);
        grid.setNumColumns(ITEM_PER_SECTION);
        grid.setSelector(ColorRes.transparent);
        grid.setHorizontalSpacing(0);
        grid.setVerticalSpacing(DensityUtil.dp2px(20));
        grid.setGravity(Gravity.CENTER);
        // The page number stored here is read back in onGridItemClick.
        grid.setTag(position);
        grid.setOnItemClickListener(DotOnItemClickListener.getDotOnItemClickListener(this::onGridItemClick));
        container.addView(grid);
        return grid;
    }

    private void onGridItemClick(AdapterView parent, View view, int position, long id) {
        // Example: position 0 on page 1 gives 1 * 8 + 0 = 8.
        int index = (int) parent.getTag() * PAGE_ITEM_COUNT + position;
        FamilyActionsPagerAdapter.this.items.get(index).perform();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 移除页面视图
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
