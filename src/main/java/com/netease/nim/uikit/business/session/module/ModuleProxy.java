package com.netease.nim.uikit.business.session.module;

import com.beltetix.quyouchat.avchat.call.CallType;
import com.netease.nim.uikit.bean.EnergyQMDBean;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/**
 * What the chat screen offers to its panels, actions and dialogs.
 */
public interface ModuleProxy {
    /** Sends the message; audioFile is the recording of an audio message, else null. */
    boolean sendMessage(IMMessage msg, File audioFile);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();

    void setAudioPlayMode();

    void sendMsgSuccess(boolean isSuccess);

    void startAudioVideoCall(CallType callType);

    void sendGiftMessage(String giftId, int giftNum, int giftPrice, String giftName, int source);

    void showQuweiLayout();

    /** Opens (or closes) the emoji/sticker keyboard below the input. */
    void showEmojiLayout();

    void showGiftMsgDialog(String imageUrl, String title, String content);

    EnergyQMDBean getIMEnergyQMDBean();

    void updateEnergyQMDBeanCoin(int coin);

    boolean isSendMany();
}
