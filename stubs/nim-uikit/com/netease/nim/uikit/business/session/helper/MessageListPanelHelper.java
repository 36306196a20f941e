// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.business.session.helper;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/** Lets open message lists hear about messages added or cleared elsewhere. */
public class MessageListPanelHelper {
    public interface LocalMessageObserver {
        void onAddMessage(IMMessage message);

        void onClearMessages(String account);
    }

    private static final MessageListPanelHelper INSTANCE = new MessageListPanelHelper();

    private final List<LocalMessageObserver> observers = new ArrayList<>();

    public static MessageListPanelHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void registerObserver(LocalMessageObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    public void notifyAddMessage(IMMessage message) {
        for (LocalMessageObserver o : copy()) {
            o.onAddMessage(message);
        }
    }

    public void notifyClearMessages(String account) {
        for (LocalMessageObserver o : copy()) {
            o.onClearMessages(account);
        }
    }

    private synchronized List<LocalMessageObserver> copy() {
        return new ArrayList<>(observers);
    }
}
