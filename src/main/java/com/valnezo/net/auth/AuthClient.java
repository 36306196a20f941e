/*
 * Holds requests in a queue until an identity is available, then signs and sends them. enqueue
 * adds an entry and calls resolveIdentity. That either drains the queue with a satisfied identity,
 * or expires entries older than 60 seconds and starts fetchIdentity. IdentityFetcher stores the
 * result and calls resolveIdentity again. On failure it posts message 0 after 10 seconds, and
 * handleMessage turns that into another resolveIdentity. The queue, fetching and identity are
 * plain fields shared by background tasks and this handler.
 */
package com.valnezo.net.auth;

import android.os.Handler;
import android.os.Message;

import com.valnezo.core.ValueCallback2;
import com.valnezo.core.task.TaskScheduler;

import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * Network client that holds requests in a queue until an Identity is
 * available, then signs and sends them.
 *
 * Queued requests fail after 60 seconds without an identity; a failed
 * identity fetch is retried after 10 seconds while requests are waiting.
 */
public abstract class AuthClient implements Handler.Callback {
    /**
     * Entries are released in insertion order. They wrap Requests, AppIdentityProvider adapters or
     * re-queued requests.
     */
    final LinkedList<QueuedCallback>
        pendingCallbacks = new LinkedList<>();
    /**
     * Runs on the background scheduler's looper; only message 0 is used, as the identity retry
     * timer.
     */
    final Handler handler = new Handler
        (TaskScheduler.backgroundHandler.getLooper(), this);

    /**
     * True from the start of fetchIdentity until IdentityFetcher reports back, so only one fetch
     * is in flight at a time.
     */
    boolean fetching = false;
    Identity identity;

    void enqueue(ValueCallback2<Identity> cb) {
        pendingCallbacks.add(new QueuedCallback(cb));
        resolveIdentity();
    }

    /**
     * Returns at once during a fetch; entries added meanwhile are served when the fetch result
     * calls back into this method.
     */
    final void resolveIdentity() {
        if (fetching) return;
        if (identity != null) {
            if (identity.isSatisfied()) {
                while (!pendingCallbacks.isEmpty()) {
                    pendingCallbacks.pop()
                        .onValue(identity);
                }
                // Cancels any pending 10-second retry, since nothing is waiting any more.
                handler.removeMessages(0);
                return;
            } else
                identity = null;
        }

        long currentTimeMillis = System
            .currentTimeMillis();
        Iterator<QueuedCallback> iterator = pendingCallbacks.
            iterator();
        while (iterator.hasNext()) {
            QueuedCallback callback = iterator.next();
            // Example: an entry queued at t=0 with fetches failing every 10 seconds survives the
            // check at t=60 s (not strictly over 60000 ms) and fails with 504 at the t=70 s retry.
            if (currentTimeMillis - callback.createdAt > 60000) {
                callback.onFailure(504,
                    "Identity didn't arrive in time.");
                iterator.remove();
            }
        }
        // A fetch starts even when every waiting entry has just expired.
        fetching = true;
        fetchIdentity(new IdentityFetcher(this));
    }

    protected abstract String getBaseUrl();
    protected abstract void clearIdentity();
    protected abstract void fetchIdentity(
        ValueCallback2<Identity> fetcher);
    protected abstract Map<String, String> signParams
        (String path, Identity id, Map<String, String> map)
            throws NoSuchAlgorithmException;

    /**
     * Any message, including the delayed retry, simply re-runs resolveIdentity.
     */
    @Override
    public boolean handleMessage(Message msg) {
        resolveIdentity();
        return true;
    }

    private void enqueueGet(String url, Map params,
        Response.ResponseCallback pc,
            ValueCallback2 cb) {
        enqueue(new Request(Transport.Method.GET,
            url, params, null, pc, cb));
    }

    private void enqueuePost(String url, Map params,
        byte[] body, Response.ResponseCallback pc,
            ValueCallback2 cb) {
        enqueue(new Request(Transport.Method.POST,
            url, params, body, pc, cb));
    }

    /**
     * The path is joined to getBaseUrl() only at send time, and signParams receives the bare path
     * for the signature.
     */
    public <R> void get(String path, Map<String, String> params,
        Response.ResponseCallback<R> pc, ValueCallback2<R> cb) {
        TaskScheduler.runOnBackground(() ->
            enqueueGet(path, params, pc, cb));
    }

    public <R> void post(String url, Map<String, String> params,
        byte[] body, Response.ResponseCallback<R> pc, ValueCallback2<R> cb) {
        TaskScheduler.runOnBackground(() ->
            enqueuePost(url, params, body, pc, cb));
    }

    /**
     * Sits in the queue as an identity callback. Once released, it signs with that identity and
     * sends, and AuthResponseCallback handles the reply or queues it again.
     */
    class Request<R> implements ValueCallback2<Identity> {
        final AuthClient owner;
        final ValueCallback2<R> callback;
        final Response.ResponseCallback<R> parser;

        private final Transport.Method method;
        private final Map<String, String> params;
        private final String url;
        private final byte[] body;

        private Request(Transport.Method method, String url,
            Map<String, String> params, byte[] body,
            Response.ResponseCallback<R> parser,
            ValueCallback2<R> callback) {
            this.method = method;
            this.url = url;
            // An unmodifiable view, not a copy, so signParams implementations must copy before
            // adding keys.
            this.params = params == null ? null :
                Collections.unmodifiableMap(params);
            this.body = body;
            this.parser = parser;
            this.callback = callback;
            this.owner = AuthClient.this;
        }

        @Override public void onValue(Identity id) {
            try {
                Transport.send(method, getBaseUrl() + url,
                    AuthClient.this.signParams(url, id, params),
                    body, new AuthResponseCallback(this));
            } catch (Exception ex) {
                // Errors while signing or sending reach the caller as -1; the request is not
                // queued again.
                if (callback != null)
                    callback.onFailure(-1, "Wow...");
            }
        }

        @Override
        public void onFailure(int code, String message) {
            if (callback != null)
                callback.onFailure(code, message);
        }
    }

    /**
     * createdAt is stamped when the wrapper is built, so a re-queued request starts a fresh
     * 60-second window.
     */
    static class QueuedCallback implements ValueCallback2<Identity> {
        private final long createdAt = System.currentTimeMillis();
        private final ValueCallback2<Identity> callback;

        QueuedCallback(ValueCallback2<Identity> callback) {
            this.callback = callback;
        }

        @Override public void onValue(Identity value) {
            if (callback != null) callback.onValue(value);
        }

        @Override
        public void onFailure(int code, String message) {
            if (callback != null) callback.onFailure(code, message);
        }
    }
}
