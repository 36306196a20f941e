// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

/** Registered observers of one event; events are delivered on the main looper. */
public class ObserverList<T> {
    private final List<Observer<T>> observers = new ArrayList<>();

    public synchronized void register(Observer<T> observer, boolean register) {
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

    public synchronized int size() {
        return observers.size();
    }

    public void notify(final T event) {
        LocalIm.get().post(new Runnable() {
            @Override
            public void run() {
                List<Observer<T>> copy;
                synchronized (ObserverList.this) {
                    copy = new ArrayList<>(observers);
                }
                for (Observer<T> o : copy) {
                    o.onEvent(event);
                }
            }
        });
    }
}
