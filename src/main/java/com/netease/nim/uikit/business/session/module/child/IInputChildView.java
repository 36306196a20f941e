package com.netease.nim.uikit.business.session.module.child;

/**
 * The buttons of the row under the chat's text box.
 */
public interface IInputChildView {
    void onAvChatClick();

    void onPictureClick();

    void onGiftClick();

    void onGameCLick();

    void onMoreClick();
}
