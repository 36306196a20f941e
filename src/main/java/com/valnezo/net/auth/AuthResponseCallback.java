package com.valnezo.net.auth;

import com.valnezo.a.codec.JsonWrapper;
import com.valnezo.core.ValueCallback2;
import com.valnezo.core.task.TaskScheduler;

/**
 * This class handles the raw response of an authenticated request,
 * delivering the parsed result to the request's callback, or dropping
 * the AuthClient's identity and queueing the request again.
 *
 * It is considered private to the SDK.
 */
class AuthResponseCallback implements ValueCallback2<String> {
    final AuthClient.Request entry;

    AuthResponseCallback(AuthClient.Request cb) {
        this.entry = cb;
    }

    /**
     * At this point we know the response successfully reached out
     * from the server, however not necessarily a success from an API's
     * point of view.
     */
    @Override
    public void onValue(String value) {
        JsonWrapper wrapper = JsonWrapper.parse(value);
        if (wrapper != null) try {
            Response re = (Response) entry.parser.construct(wrapper);
            if (!re.success)
                // A failed result drops the identity and queues
                // the request again until a new one arrives.
                TaskScheduler.runOnBackground(
                    this::retryWithIdentity);
            else if (entry.callback != null)
                entry.callback.onValue(re.value);
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (entry.callback != null) {
            entry.callback.onFailure(-2,
                "Remote response is not meaningful.");
        }
    }

    /**
     * For failed request, we forward the error e.g.
     * broken connection to the request's callback.
     */
    @Override
    public void onFailure(int code, String msg) {
        if (entry.callback != null) {
            entry.callback.onFailure(code, msg);
        }
    }

    private void retryWithIdentity() {
        entry.owner.identity = null;
        entry.owner.clearIdentity();
        entry.owner.enqueue(new AuthClient
            .QueuedCallback(entry));
    }
}
