// Stand-in for an RxEasyHttp-style HTTP client (com.zhouyou.http, zhou-you/RxEasyHttp) under the obfuscated
// names the app calls (g.k.a.*). It keeps the global set-up and builds the OkHttp client and Retrofit from it.
// a.l is the obfuscated name of EasyHttp: b(application) = init, a() = getInstance; t = setBaseUrl,
// B = setReadTimeOut, C = setWriteTimeOut, z = setConnectTimeout, d = addConverterFactory,
// w = setCacheMode, x = setCacheTime, u = setCacheDiskConverter, v = setCacheMaxSize,
// y = setRetryCount, e = addInterceptor, c = addCommonHeaders, g = debug(tag, printException).
package g.k.a.a;

import android.app.Application;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The retry count here only switches OkHttp's retry on connection failure on or off, whereas in
 * RxEasyHttp it is the number of times a failed request is tried again.
 */
public final class l {
    private static Application context;
    private static volatile l instance;

    private String baseUrl;
    private long readTimeout = 60000;
    private long writeTimeout = 60000;
    private long connectTimeout = 60000;
    private final List<Converter.Factory> converterFactories = new ArrayList<>();
    private final List<Interceptor> interceptors = new ArrayList<>();
    private final Map<String, String> commonHeaders = new LinkedHashMap<>();
    private g.k.a.c.d.a cacheMode = g.k.a.c.d.a.NO_CACHE;
    private long cacheTime = -1;
    private g.k.a.c.b.a diskConverter = new g.k.a.c.b.a();
    private long cacheMaxSize;
    private int retryCount = 3;
    private String debugTag;
    private boolean printException;
    private OkHttpClient client;
    private Retrofit retrofit;

    private l() {
    }

    public static void b(Application application) {
        context = application;
    }

    public static Application getContext() {
        return context;
    }

    public static l a() {
        if (instance == null) {
            synchronized (l.class) {
                if (instance == null) {
                    instance = new l();
                }
            }
        }
        return instance;
    }

    private l changed() {
        client = null;
        retrofit = null;
        return this;
    }

    public l t(String baseUrl) {
        this.baseUrl = baseUrl;
        return changed();
    }

    public l B(long readTimeout) {
        this.readTimeout = readTimeout;
        return changed();
    }

    public l C(long writeTimeout) {
        this.writeTimeout = writeTimeout;
        return changed();
    }

    public l z(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return changed();
    }

    public l d(Converter.Factory factory) {
        converterFactories.add(factory);
        return changed();
    }

    public l w(g.k.a.c.d.a cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public l x(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public l u(g.k.a.c.b.a converter) {
        this.diskConverter = converter;
        return this;
    }

    public l v(long maxSize) {
        this.cacheMaxSize = maxSize;
        return changed();
    }

    public l y(int retryCount) {
        this.retryCount = retryCount;
        return changed();
    }

    public l e(Interceptor interceptor) {
        interceptors.add(interceptor);
        return changed();
    }

    public l c(Map<String, String> headers) {
        commonHeaders.putAll(headers);
        return changed();
    }

    public l g(String tag, boolean printException) {
        this.debugTag = tag;
        this.printException = printException;
        return changed();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public g.k.a.c.d.a getCacheMode() {
        return cacheMode;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Map<String, String> getCommonHeaders() {
        return commonHeaders;
    }

    /** The client built from the set-up: timeouts, common headers, interceptors, retries, log. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(retryCount > 0);
            final Map<String, String> headers = new LinkedHashMap<>(commonHeaders);
            builder.addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    if (h.getKey() != null && h.getValue() != null) {
                        request.header(h.getKey(), h.getValue());
                    }
                }
                return chain.proceed(request.build());
            });
            for (Interceptor i : interceptors) {
                builder.addInterceptor(i);
            }
            if (debugTag != null) {
                final String tag = debugTag;
                HttpLoggingInterceptor log = new HttpLoggingInterceptor(message -> Log.d(tag, message));
                log.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(log);
            }
            // Caching here is a plain OkHttp cache in data-cache, attached only when the mode is
            // not NO_CACHE, the size is positive and an application is set; RxEasyHttp serves its
            // cache modes through its own RxCache layer with the disk converter, which this class
            // only stores.
            if (cacheMode != g.k.a.c.d.a.NO_CACHE && cacheMaxSize > 0 && context != null) {
                builder.cache(new Cache(new File(context.getCacheDir(), "data-cache"), cacheMaxSize));
            }
            client = builder.build();
        }
        return client;
    }

    /** Retrofit on the base url, with the converter factories set up. */
    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(getOkHttpClient());
            for (Converter.Factory f : converterFactories) {
                builder.addConverterFactory(f);
            }
            retrofit = builder.build();
        }
        return retrofit;
    }
}
