package com.valnezo.store.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * In-process broadcasts of the store (e.g. "a package was added/removed"): receivers registered
 * here get the matching intents on the main thread; nothing leaves the app.
 */
public class StoreBroadcastManager {
    private static StoreBroadcastManager instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Object[]> receivers = new ArrayList<>();

    private StoreBroadcastManager(Context context) {
        this.context = context;
    }

    public static synchronized StoreBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new StoreBroadcastManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(new Object[]{receiver, filter});
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.removeIf(r -> r[0] == receiver);
    }

    public void sendBroadcast(final Intent intent) {
        final List<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (this) {
            for (Object[] r : receivers) {
                if (((IntentFilter) r[1]).hasAction(intent.getAction())) {
                    targets.add((BroadcastReceiver) r[0]);
                }
            }
        }
        main.post(() -> {
            for (BroadcastReceiver receiver : targets) {
                receiver.onReceive(context, intent);
            }
        });
    }
}
