// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

class AuthServiceObserverImpl implements AuthServiceObserver {
    private final LocalIm im;

    AuthServiceObserverImpl(LocalIm im) {
        this.im = im;
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        im.onlineStatus.register(observer, register);
    }
}
