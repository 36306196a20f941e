// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): obfuscated ViewPagerHelper, a(indicator, pager) = bind.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class e_2 extends ViewPagerHelper {

    public static void a(MagicIndicator magicIndicator, ViewPager viewPager) {
        bind(magicIndicator, viewPager);
    }
}
