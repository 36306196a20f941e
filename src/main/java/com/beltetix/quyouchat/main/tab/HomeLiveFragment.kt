package com.beltetix.quyouchat.main.tab

import com.beltetix.quyouchat.home.fragment.HomeFragment

/**
 * Bottom tab "live": the live home page (直播 and, when switched on, 娱乐交友) of
 * home.fragment.HomeFragment, under the name the bottom-tab shell uses.
 */
class HomeLiveFragment : HomeFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): HomeLiveFragment {
            return HomeLiveFragment()
        }
    }
}
