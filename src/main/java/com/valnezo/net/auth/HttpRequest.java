package com.valnezo.net.auth;

import com.valnezo.a.codec.QueryBuilder;
import com.valnezo.core.task.ThreadedTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * This is the base Runnable that performs an HTTP request, parses the response
 * with a ResponseParser and hands the result to a ResponseTask.
 */
public abstract class HttpRequest<C> implements Runnable
{
    private final ResponseTask<C> callback;
    private final ResponseParser<C> parser;
    private final Map<String, String> params;
    private final String url;

    /**
     * This abstract class holds the parsed response, which is handed to
     * handleResult() when the task runs.
     */
    public static abstract class ResponseTask<C> extends ThreadedTask
    {
        private C result;

        protected ResponseTask(ThreadedTask.ThreadMode threadMode)
        {
            super(threadMode);
        }

        protected abstract void handleResult(C result);

        public void onResult(C result)
        {
            this.result = result;
            start();
        }

        @Override protected void doWork()
        {
            handleResult(result);
        }
    }

    HttpRequest(String url, Map<String, String> params,
                ResponseTask<C> task, ResponseParser<C> parser)
    {
        this.url = url;
        this.params = params;
        this.callback = task;
        this.parser = parser;
    }

    /**
     * Configure the opened connection before the response is read, e.g. its headers.
     * @param senderConnection opened connection
     */
    abstract void configure(HttpURLConnection senderConnection);

    /**
     * Run in background, pick everything up from the constructor saved objects.
     */
    @Override public void run() {
        // Append the query parameters, if there are; the callback is optional.
        try {
            String result;
            if (params != null) {
                QueryBuilder builder = new QueryBuilder();
                for (Map.Entry<String, String> param: params.entrySet())
                    builder.append(param.getKey(), param.getValue());
                result = this.url + "?" + builder.toString();
            } else result = this.url;

            URL url = new URL(result);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            // Customize the connection.
            configure(connection);
            int code = connection.getResponseCode();

            if (code == 200) {
                InputStream stream = connection.getInputStream();
                C response = parser.handleResponseStream(stream);
                if (callback != null) callback.onResult(response);
            }
            else if (callback != null)
                callback.postFailure(20001, "Request failed with error code " + code);
        } catch (Exception ex) {
            ex.printStackTrace();
            if (callback != null)
                callback.postFailure(20001, ex.getLocalizedMessage());
        }
    }
}
