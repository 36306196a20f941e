package com.valnezo.net.auth;

import com.valnezo.a.codec.JsonWrapper;
import com.valnezo.core.data.Constructor;

public class Response<R>
{
    public interface ResponseCallback<R> extends Constructor
        <Response<R>, JsonWrapper>
    {
    }

    /**
     * A response parser that also decides success from the response's own error code.
     */
    @SuppressWarnings("rawtypes")
    public interface Factory<R> extends ResponseCallback
    {
    }

    final boolean success;
    public final R value;

    public Response(boolean success, R value)
    {
        this.success = success;
        this.value = value;
    }
}
