package com.beltetix.quyouchat.square.fragment

import com.beltetix.quyouchat.home.ui.HomeFragment

/**
 * Bottom tab "square": recommended moments (动态) and videos (视频) of home.ui.HomeFragment, under
 * the name the bottom-tab shell uses.
 */
class HomeSquareFragment : HomeFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): HomeSquareFragment {
            return HomeSquareFragment()
        }
    }
}
