// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): commonnavigator.abs.IMeasurablePagerTitleView, a title that tells where its content is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
