/*
 * Wires a ViewPager of action pages and its dot indicator, both found under a root view. bind
 * installs a FamilyActionsPagerAdapter, then redraws the indicator on every page selection and
 * once at the start for page 0.
 */
package com.mt.family.view.action;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.ids.ViewIds;

import com.beltetix.quyouchat.DrawableResources;

import java.util.List;

public class FamilyActionsPagerBinder {
    public static void bind(View root, List<BaseFamilyAction> actions) {
        ViewPager pager = root.findViewById(ViewIds.family_chat_more_viewpager);
        ViewGroup indicator = root.findViewById(ViewIds.family_chat_more_viewpager_indicator);
        FamilyActionsPagerAdapter adapter = new FamilyActionsPagerAdapter(pager, actions);
        pager.setAdapter(adapter);
        // The page count is captured once; the listener keeps using it even if the adapter later
        // changes.
        attachPageListener(indicator, adapter.getCount(), pager);
    }

    private static void attachPageListener(final ViewGroup indicator, final int count, ViewPager pager) {
        // This setter keeps a single listener, replacing any set earlier.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int index) {
                updateIndicator(indicator, count, index);
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        updateIndicator(indicator, count, 0);
    }

    private static void updateIndicator(ViewGroup group, int count, int index) {
        // With zero or one page the dots are cleared and the indicator hidden.
        if (count <= 1) {
            group.removeAllViews();
            group.setVisibility(View.GONE);
        } else {
            group.removeAllViews();
            group.setVisibility(View.VISIBLE);

            // All dots are rebuilt on each call. Example: count 3 and index 1 highlight the middle
            // dot.
            for (int i = 0; i < count; ++i) {
                ImageView img = new ImageView(group.getContext());
                // Each dot's view id is its page index.
                img.setId(i);
                if (i == index) {
                    img.setBackgroundResource(DrawableResources.nim_moon_page_selected);
                } else {
                    img.setBackgroundResource(DrawableResources.nim_moon_page_unselected);
                }
                group.addView(img);
            }
        }
    }
}
