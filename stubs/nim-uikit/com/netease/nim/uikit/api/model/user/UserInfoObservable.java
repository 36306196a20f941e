// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.api.model.user;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class UserInfoObservable {
    private final List<UserInfoObserver> observers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public synchronized void registerObserver(UserInfoObserver observer, boolean register) {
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

    public void notifyUserInfoChanged(final List<String> accounts) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<UserInfoObserver> copy;
                synchronized (UserInfoObservable.this) {
                    copy = new ArrayList<>(observers);
                }
                for (UserInfoObserver o : copy) {
                    o.onUserInfoChanged(accounts);
                }
            }
        });
    }
}
