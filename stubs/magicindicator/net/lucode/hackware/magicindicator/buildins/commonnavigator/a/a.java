// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): obfuscated name of commonnavigator.abs.CommonNavigatorAdapter.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public abstract class a extends CommonNavigatorAdapter {

    @Override
    public abstract e_2 getTitleView(Context context, int index);

    @Override
    public abstract c getIndicator(Context context);
}
