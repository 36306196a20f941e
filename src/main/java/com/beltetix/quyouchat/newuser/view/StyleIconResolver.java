package com.beltetix.quyouchat.newuser.view;

import com.beltetix.quyouchat.DrawableResources;

/**
 * The icon a red-bag style shows unless it picks its own: the red bag.
 */
public class StyleIconResolver {

    public static int getDefaultIconRes(RedBagStyle style) {
        return DrawableResources.icon_home_find_match_redbag;
    }
}
