package com.beltetix.quyouchat.chat.action;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.StringResourceIds;
import com.netease.nim.uikit.business.session.actions.BaseAction;

/**
 * Input-panel action that opens the panel of fun stickers / topics below the input (the chat
 * screen's quwei layout); tapping it again closes the panel.
 */
public class StickerAction extends BaseAction {

    public StickerAction() {
        super(DrawableResources.im_expression_selected, StringResourceIds.stickers);
    }

    @Override
    public void onClick() {
        if (getContainer() != null && getContainer().proxy != null) {
            getContainer().proxy.showQuweiLayout();
        }
    }
}
