/*
 * Provides one shared thread pool for HTTP requests and other background network work. execute
 * wraps a URL, its parameters, a parser and a result task into a JsonRequest and runs it.
 * executeTask runs any Runnable on the same pool.
 */
package com.valnezo.net.auth;

import com.valnezo.core.callback.Named;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <p>This class is the shared thread pool which runs HttpRequests and other
 *    background network work.</p>
 */
public class RequestExecutor extends ThreadPoolExecutor
{
    private static final RequestExecutor instance = new RequestExecutor();

    private RequestExecutor()
    {
        // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor only adds threads when the
        // queue rejects work, so the pool stays at 2 threads and extra requests wait in line.
        super(2, 6, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>());
    }

    public static <C> void execute(String url, Map<String, String> params,
                                   HttpRequest.ResponseTask<C> callback, ResponseParser<C> parser)
    {
        instance.execute(create(url, params, callback, parser));
    }

    public static void executeTask(Runnable runnable)
    {
        instance.execute(runnable);
    }

    public static <C> HttpRequest<C> create(String url, Map<String, String> params,
                                            HttpRequest.ResponseTask<C> callback, ResponseParser<C> parser)
    {
        // Every request built here sends a JSON Content-Type header.
        return new JsonRequest(url, params, callback, parser);
    }

    public enum ContentType implements Named
    {
        JSON("application/json;charset=UTF-8");

        private final String value;

        ContentType(String value)
        {
            this.value = value;
        }

        @Override public String getName()
        {
            return value;
        }
    }
}
