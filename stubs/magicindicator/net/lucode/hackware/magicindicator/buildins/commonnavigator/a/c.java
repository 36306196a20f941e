// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): obfuscated name of commonnavigator.abs.IPagerIndicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public interface c extends IPagerIndicator {
}
