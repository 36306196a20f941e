// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/** Any account with any token logs in. */
class AuthServiceImpl implements AuthService {
    private final LocalIm im;

    AuthServiceImpl(LocalIm im) {
        this.im = im;
    }

    @Override
    public AbortableFuture<LoginInfo> login(final LoginInfo info) {
        final LocalFuture<LoginInfo> future = new LocalFuture<>();
        if (info == null || info.getAccount() == null || info.getAccount().isEmpty()) {
            future.fail(com.netease.nimlib.sdk.ResponseCode.RES_EUNKNOWN);
            return future;
        }
        im.post(new Runnable() {
            @Override
            public void run() {
                // LOGINING and LOGINED are announced back to back in this stub, with no server
                // round trip between them, unlike the SDK, whose login waits on the NetEase
                // server.
                im.setStatus(StatusCode.LOGINING, null);
                im.setStatus(StatusCode.LOGINED, info);
                future.succeed(info);
            }
        });
        return future;
    }

    @Override
    public void logout() {
        im.setStatus(StatusCode.UNLOGIN, null);
    }
}
