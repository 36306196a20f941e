package com.beltetix.quyouchat.chat.action;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.StringResourceIds;
import com.netease.nim.uikit.business.session.actions.BaseAction;

/**
 * Input-panel action that opens the emoji/sticker keyboard of the store SDK below the input;
 * tapping it again closes the keyboard.
 */
public class StickerAction extends BaseAction {

    public StickerAction() {
        super(DrawableResources.im_expression_selected, StringResourceIds.stickers);
    }

    @Override
    public void onClick() {
        if (getContainer() != null && getContainer().proxy != null) {
            getContainer().proxy.showEmojiLayout();
        }
    }
}
