/*
 * Tip dialog shown when the other side limits calls to close friends, optionally offering a gift
 * that makes the pair close friends. show registers a listener with the GiftSource service and
 * requests a special gift. When the gift arrives, the listener stores it and, for types 3 and 4,
 * rewrites the title and body with the gift's name and coin price. When AppConfig age is 1,
 * confirm sends that gift through the chat container; dismiss unregisters the listener, so it is
 * active only while the dialog is showing.
 */
package com.beltetix.quyouchat.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.dialog.StandardTipsDialog;
import com.beltetix.quyouchat.bean.Gift;
import com.beltetix.quyouchat.event.EventCallback;
import com.beltetix.quyouchat.event.ServiceLocator;
import com.beltetix.quyouchat.gift.GiftSource;
import com.beltetix.quyouchat.app2.AppConfig;
import com.netease.nim.uikit.business.session.module.Container;

public class GiftUnlockDialog extends StandardTipsDialog {
    private TextView titleView;
    private TextView contentView;
    /**
     * Chat container whose proxy sends the gift. When it is null, confirm returns without sending
     * or dismissing.
     */
    private Container container;
    private int type;
    /**
     * Set by the listener once a gift arrives, so later show calls skip the repeated request.
     */
    private boolean giftReceived = false;
    private Gift gift;

    public GiftUnlockDialog(Container container, Context context, int type) {
        super(context);
        this.type = type;
        this.container = container;

        // With age 1 the button offers to send a gift, and the body is left for the listener to
        // fill. Otherwise the body explains that 15 text replies make them close friends, and the
        // button just closes the dialog.
        if (AppConfig.getInstance().getAge() == 1) {
            okButton.setText("立即送礼升级");
        } else {
            okButton.setText("知道了!");
            contentView.setText("先和他文字聊聊吧，他回复你达到15句，即可成为密友");
        }
    }

    private void onGiftConfirm(View v) {
        if (AppConfig.getInstance().getAge() == 1) {
            // With no container, or before any gift has arrived, this returns without dismissing.
            // The dialog stays open, and a later click can still send the gift.
            if (container == null) {
                return;
            }
            if (gift == null) {
                return;
            }
            // Types 1 to 4 all send the same single gift at its coin price. Any other type sends
            // nothing but still dismisses.
            if (type == 1) {
                container.proxy.sendGiftMessage("" + gift.getGiftid(), 1, gift.getCoin(), gift.getName(), 0);
            } else if (type == 2) {
                container.proxy.sendGiftMessage("" + gift.getGiftid(), 1, gift.getCoin(), gift.getName(), 0);
            } else if (type == 3) {
                container.proxy.sendGiftMessage("" + gift.getGiftid(), 1, gift.getCoin(), gift.getName(), 0);
            } else if (type == 4) {
                container.proxy.sendGiftMessage("" + gift.getGiftid(), 1, gift.getCoin(), gift.getName(), 0);
            }
            dismiss();
        } else {
            dismiss();
        }
    }

    @Override
    public View.OnClickListener getOkListener() {
        return this::onGiftConfirm;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removes, by passing false, the same listener that show registered with true.
        ServiceLocator.getService(GiftSource.class).setSpecialGiftListener(giftListener, false);
    }

    @Override
    public View getContentView() {
        View contentView = View.inflate(context, LayoutRes.dialog_standard_tips_content_one, null);
        titleView = contentView.findViewById(ViewIds.dialog_standard_tips_content_one_title);
        this.contentView = contentView.findViewById(ViewIds.dialog_standard_tips_content_one_content);
        return contentView;
    }

    @Override
    public int getTitleImageRes() {
        return DrawableResources.no_chat_voice;
    }

    @Override
    public void show() {
        super.show();

        ServiceLocator.getService(GiftSource.class).setSpecialGiftListener(giftListener, true);
        if (!giftReceived) {
            ServiceLocator.getService(GiftSource.class).requestSpecialGift();
        }
    }

    @Override
    public String getTitleText() {
        return "知道了";
    }

    private EventCallback<Gift> giftListener = new EventCallback<Gift>() {
        @Override
        public void onEvent(Gift gift) {
            giftReceived = true;
            GiftUnlockDialog.this.gift = gift;
            // Types 1 and 2 store the gift without changing any text. Example: a gift named X
            // costing 20 coins gives the body 送1个“X”礼物(共20金币)…; the count is fixed at 1, so the
            // total equals getCoin() * 1.
            if (type == 3) {
                titleView.setText("对方设置了只和密友视频聊");
                if (AppConfig.getInstance().getAge() == 1) {
                    contentView.setText("送1个“" + GiftUnlockDialog.this.gift.getName() + "”礼物" + "(共" + GiftUnlockDialog.this.gift.getCoin() * 1 + "金币)，立即成为密友吧！");
                }
            } else if (type == 4) {
                titleView.setText("对方设置了只和密友语音聊");
                if (AppConfig.getInstance().getAge() == 1) {
                    contentView.setText("送1个“" + GiftUnlockDialog.this.gift.getName() + "”礼物" + "(共" + GiftUnlockDialog.this.gift.getCoin() * 1 + "金币)，立即成为密友吧！");
                }
            }
        }
    };
}
