/*
 * Routes each batch of received IM messages. ChatStatusHelper first gets the whole batch; then
 * each message goes through every handler in list order, and each handler that accepts it acts on
 * it. register(true) starts observing and register(false) stops.
 */
package com.netease.nim.uikit.dealfactory;

import com.beltetix.quyouchat.chatstatus.ChatStatusHelper;
import com.netease.nim.uikit.dealfactory.globa.GreetMessageFactory;
import com.netease.nim.uikit.dealfactory.globa.SystemMessageFactory;
import com.netease.nim.uikit.dealfactory.globa.TeamMessageFactory;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Arrays;
import java.util.List;

/**
 * Hands every incoming IM message, app-wide, to each global handler that takes it (system notices
 * of session 911, greetings, team @-mentions), after ChatStatusHelper has counted it per chat.
 */
public final class DealMessageManager {

    /**
     * Order is system, greet, team. A message accepted by several handlers is handled by each of
     * them, not only the first.
     */
    private static final List<IDealMessageFactory> FACTORIES = Arrays.asList(
            new SystemMessageFactory(), new GreetMessageFactory(), new TeamMessageFactory());

    private static final Observer<List<IMMessage>> OBSERVER = messages -> {
        ChatStatusHelper.Companion.onMessagesReceived(messages);
        for (IMMessage message : messages) {
            for (IDealMessageFactory factory : FACTORIES) {
                if (factory.isMessageEnable(message)) {
                    factory.onDealMessage(message);
                }
            }
        }
    };

    private DealMessageManager() {
    }

    public static void register(boolean register) {
        // Always passes the same static OBSERVER, so the unregister call names the very instance
        // that was registered and the SDK can remove it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(OBSERVER, register);
    }
}
