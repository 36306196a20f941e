/*
 * Fetches hot keywords through the wrapped AppIdentityProvider, parsing the "/hot/keyword" JSON
 * with HotKeywordParser and passing the outcome through HotKeywordCallback.
 */
package com.valnezo.search;

import com.valnezo.core.ValueCallback2;
import com.valnezo.a.codec.ValueHolder;
import com.valnezo.net.auth.AppIdentityProvider;
import com.valnezo.sdk.search.parser.keyword.HotKeywordParser;

import java.util.List;

public class HotKeywordRepository extends ValueHolder<AppIdentityProvider> {

    public HotKeywordRepository(AppIdentityProvider value) {
        super(value);
    }

    public void fetchHotKeywords(ValueCallback2<List<String>> callback) {
        // No query parameters are sent, and an empty result reaches the callback as a 404 failure.
        getValue().getJson("/hot/keyword", null, new HotKeywordParser(), new HotKeywordCallback(this, callback));
    }
}
