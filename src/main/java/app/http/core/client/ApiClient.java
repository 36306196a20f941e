package app.http.core.client;

import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;

import app.http.core.params.RedBagParamsMap;

/**
 * Entry of the coroutine (Retrofit) requests: hands out fresh request params that already carry
 * the signed-in user's params, and keeps the base URL the requests go to (the API host of
 * ServerUrls unless setBaseUrl changed it). The requests themselves run through
 * com.beltetix.quyouchat.net.request.executeWithBuvIdTest.
 */
public class ApiClient {

    public static final ApiClient instance = new ApiClient();

    private volatile String baseUrl;

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return instance;
    }

    public static ApiClient getInstances() {
        return instance;
    }

    public static ApiClient instance() {
        return instance;
    }

    /** The host requests go to; follows ServerUrls until setBaseUrl is called. */
    public String getBaseUrl() {
        return baseUrl != null ? baseUrl : ServerUrls.getApiHost();
    }

    /** After the server environment changed (ChangeDomainDialog). */
    public void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** New params with the signed-in user's params in them. */
    public RedBagParamsMap newParams() {
        return new RedBagParamsMap(SignedApi.authParams());
    }

    public RedBagParamsMap getParams() {
        return newParams();
    }

    public RedBagParamsMap buildParams() {
        return newParams();
    }

    public RedBagParamsMap createParams() {
        return newParams();
    }

    public RedBagParamsMap getRedBagParams() {
        return newParams();
    }

    public RedBagParamsMap redBagParams() {
        return newParams();
    }

    public RedBagParamsMap newRedBagParams() {
        return newParams();
    }

    public RedBagParamsMap getRedBagParamsMap() {
        return newParams();
    }

    public RedBagParamsMap getPleaseInputRedBagApi() {
        return newParams();
    }

    /** Params a request runs from: `getHttpClient().executeWithBuvIdTest(...)`. */
    public RedBagParamsMap getHttpClient() {
        return newParams();
    }
}
