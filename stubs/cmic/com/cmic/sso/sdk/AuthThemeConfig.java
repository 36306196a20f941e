// Stand-in for the CMCC one-tap login SDK (com.cmic.sso.sdk.AuthThemeConfig): the authorisation page's
// look. Only the default theme exists here.
package com.cmic.sso.sdk;

public class AuthThemeConfig {
    private int navColor = 0xff0086d0;
    private int navTextColor = 0xffffffff;
    private int navTextSize = 17;
    private int navReturnImgWidth = 25;
    private int navReturnImgHeight = 25;
    private int clauseColor = 0xff0086d0;

    public int getNavColor() {
        return navColor;
    }

    public int getNavTextColor() {
        return navTextColor;
    }

    public int getNavTextSize() {
        return navTextSize;
    }

    public int getNavReturnImgWidth() {
        return navReturnImgWidth;
    }

    public int getNavReturnImgHeight() {
        return navReturnImgHeight;
    }

    public int getClauseColor() {
        return clauseColor;
    }
}
