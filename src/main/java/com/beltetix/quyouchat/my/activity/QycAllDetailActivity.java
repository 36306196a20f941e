/*
 * Shows two swipeable pages, each an AllDetailChildFragment built from one entry of TYPES, under a
 * pair of tab texts. A tab click moves the ViewPager, and a page change marks the matching tab
 * selected, so tabs and pages stay in step whichever side starts the change.
 */
package com.beltetix.quyouchat.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.my.fragment.AllDetailChildFragment;

/**
 * Wallet records: one page of coin records (/user/wallet_record) and one of cash income
 * (/user/totalcash), each an AllDetailChildFragment; the tab texts switch pages.
 */
public class QycAllDetailActivity extends BaseActivity {

    /**
     * Sets the page order: index 0 is the coin page and index 1 the cash page. It must line up
     * with the tabs array built in onCreate, since both are indexed by the same position.
     */
    private static final String[] TYPES = {"coin", "cash"};

    private ViewPager pager;
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_detail);
        ((TextView) findViewById(R.id.top_title)).setText("钱包记录");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        tabs = new TextView[]{findViewById(R.id.all_detail_tab_coin), findViewById(R.id.all_detail_tab_cash)};
        pager = findViewById(R.id.all_detail_viewpager);
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older lifecycle, in which off-screen fragments
        // are resumed and learn their visibility only through setUserVisibleHint. getItem runs
        // only when the pager holds no fragment yet for a position.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return AllDetailChildFragment.newInstance(TYPES[position]);
            }

            @Override
            public int getCount() {
                return TYPES.length;
            }
        });
        // Copying i into index gives each lambda its own fixed position, so tab 0 opens page 0 and
        // tab 1 opens page 1.
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> pager.setCurrentItem(index));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The listener does not fire for the page shown first, so the first tab is marked selected
        // by hand.
        selectTab(0);
    }

    /**
     * Marks the one tab whose index equals position as selected and clears the rest; a position
     * outside the array leaves every tab unselected.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }
}
