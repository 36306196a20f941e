/*
 * Backs a fragment pager with a caller-owned list: the adapter keeps a reference to the list,
 * getItem returns the stored fragment for each position, and the count follows the list's size.
 */
package com.beltetix.quyouchat.tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.beltetix.quyouchat.base.ui.view.BaseFragment;

import java.util.List;

public class ListFragmentAdapter extends FragmentPagerAdapter {

    private List<? extends BaseFragment> fragments;

    public ListFragmentAdapter(FragmentManager fm
            , List<? extends BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    // Pages are kept alive: nothing is destroyed.
    @Override
    public void destroyItem(View container, int position, Object object) {

    }


    /**
     * The pager calls this ViewGroup overload, so it is emptied as well. The base version would
     * detach the fragment when it leaves the offscreen window.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
