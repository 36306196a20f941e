package com.beltetix.quyouchat.tabs.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.beltetix.quyouchat.tabs.TabPagerAdapter;
import java.util.List;

/**
 * Pager adapter of the find tab's pages (交友/附近/新人): a TabPagerAdapter over the given list.
 */
public class HomeFragmentPagerAdapter extends TabPagerAdapter {

    public HomeFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
