package com.beltetix.quyouchat.follow;

/**
 * Bottom tab "concern": followed lives and the moments of followed users, the page of
 * home2.HomeFragment under the name the bottom-tab shell uses.
 */
public class HomeFragment extends com.beltetix.quyouchat.home2.HomeFragment {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
}
