/*
 * Holds one value built by the IndexedBuilder from the reply's "data" member. Construction goes
 * through ResultHolder, so a parse failure leaves data null while error_code is still kept.
 */
package com.valnezo.store.response;

import com.valnezo.a.codec.JsonWrapper;
import com.valnezo.core.data.Constructor;
import com.valnezo.core.data.IndexedBuilder;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleResponse<D> extends ResultHolder<D> {
    public SingleResponse(final JsonWrapper wrapper,
                          final IndexedBuilder<D, String, JSONObject> builder) {
        super(wrapper, new Constructor<D, JsonWrapper>() {
            @Override
            public D construct(JsonWrapper argument) throws Exception {
                return parseData(builder, argument);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <D> D parseData(IndexedBuilder<D, String, JSONObject> builder, JsonWrapper wrapper)
            throws IOException, NoSuchAlgorithmException, JSONException {
        // getObject's result is cast to D unchecked, so a builder producing another type fails
        // only where the value is later used as D.
        return (D) wrapper.getObject("data", builder);
    }
}
