package com.beltetix.quyouchat.room.autoclose;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the "close the room" signal (the value is the uid it concerns; 0 closes the floating
 * room) to the registered observers, on the main thread.
 */
public class AutoCloseManager {
    private static AutoCloseManager instance;

    private final List<Observer<Integer>> observers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized AutoCloseManager getInstance() {
        if (instance == null) {
            instance = new AutoCloseManager();
        }
        return instance;
    }

    public void observe(Observer<Integer> observer, boolean register) {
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

    public void notifyAutoClose(final int value) {
        mainHandler.post(() -> {
            for (Observer<Integer> observer : observers) {
                observer.onEvent(value);
            }
        });
    }
}
