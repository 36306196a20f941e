// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * A result that is set once; the callback always runs on the main looper, whether it is set
 * before or after the result.
 */
public class LocalFuture<T> implements AbortableFuture<T> {
    private static final int PENDING = 0;
    private static final int SUCCESS = 1;
    private static final int FAILED = 2;
    private static final int EXCEPTION = 3;

    private int state = PENDING;
    private T result;
    private int code;
    private Throwable exception;
    private RequestCallback<T> callback;
    private boolean aborted;

    public static <T> LocalFuture<T> success(T result) {
        LocalFuture<T> f = new LocalFuture<>();
        f.succeed(result);
        return f;
    }

    public static <T> LocalFuture<T> failed(int code) {
        LocalFuture<T> f = new LocalFuture<>();
        f.fail(code);
        return f;
    }

    public synchronized void succeed(T result) {
        complete(SUCCESS, result, 0, null);
    }

    public synchronized void fail(int code) {
        complete(FAILED, null, code, null);
    }

    public synchronized void exception(Throwable t) {
        complete(EXCEPTION, null, 0, t);
    }

    private void complete(int state, T result, int code, Throwable exception) {
        if (this.state != PENDING || aborted) {
            return;
        }
        this.state = state;
        this.result = result;
        this.code = code;
        this.exception = exception;
        dispatch();
    }

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        dispatch();
    }

    @Override
    public synchronized boolean abort() {
        if (state != PENDING) {
            return false;
        }
        aborted = true;
        callback = null;
        return true;
    }

    private void dispatch() {
        final RequestCallback<T> cb = callback;
        if (cb == null || state == PENDING) {
            return;
        }
        callback = null;
        final int s = state;
        final T r = result;
        final int c = code;
        final Throwable e = exception;
        LocalIm.get().post(new Runnable() {
            @Override
            public void run() {
                if (s == SUCCESS) {
                    cb.onSuccess(r);
                } else if (s == FAILED) {
                    cb.onFailed(c);
                } else {
                    cb.onException(e);
                }
            }
        });
    }
}
