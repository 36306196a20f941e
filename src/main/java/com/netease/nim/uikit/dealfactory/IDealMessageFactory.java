package com.netease.nim.uikit.dealfactory;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * One handler of incoming IM messages: isMessageEnable says whether it takes the message,
 * onDealMessage then acts on it (local tips, call invitations, @-mentions ...).
 */
public interface IDealMessageFactory {

    boolean isMessageEnable(IMMessage message);

    void onDealMessage(IMMessage message);
}
