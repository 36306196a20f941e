/*
 * Forwards connectivity-change broadcasts to a listener, passing it the network type that
 * NetworkUtil2 reports when each broadcast arrives. All callers share one static receiver.
 * register swaps in the new listener and registers that receiver with the given context.
 * unregister clears the listener and then detaches the receiver.
 */
package com.beltetix.quyouchat.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class NetStateUtil {

    /**
     * Created on the first register and kept after that, so a later register replaces the earlier
     * listener instead of adding a second one.
     */
    private static NetStateBroadcastReceiver receiver;

    public interface NetStateListener{
        void onNetStateChanged(int netState);
    }

    public static void register(Context context, NetStateListener listener) {
        if (receiver == null) {
            receiver = new NetStateBroadcastReceiver();
        }
        receiver.setListener(listener);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, intentFilter);
    }

    public static void unregister(Context context) {
        if (receiver != null) {
            // Cleared before detaching, so a broadcast still in flight reaches no listener.
            receiver.setListener(null);
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // Not registered with this context.
            }
        }
    }

    public static class NetStateBroadcastReceiver extends BroadcastReceiver {
        private NetStateListener listener;

        public void setListener(NetStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                int netType = NetworkUtil2.getNetworkType(context);
                if (listener != null)
                    listener.onNetStateChanged(netType);
            }
        }
    }
}
