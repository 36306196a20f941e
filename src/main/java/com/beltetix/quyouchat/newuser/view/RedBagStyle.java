package com.beltetix.quyouchat.newuser.view;

/**
 * How a RedBagTipsView looks: text colour, background, text and icon.
 */
public interface RedBagStyle {
    int getTextColor();

    int getBackgroundRes();

    String getText();

    int getIconRes();
}
