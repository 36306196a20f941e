// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): obfuscated name of commonnavigator.abs.IPagerTitleView.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public interface e_2 extends IPagerTitleView {
}
