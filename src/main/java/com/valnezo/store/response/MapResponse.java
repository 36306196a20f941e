/*
 * Holds a map built from the reply's "data_list" array by getKeyedMap, whose items are Keyed<K>
 * values, wrapped as unmodifiable. ResultHolder records error_code and runs the construction.
 */
package com.valnezo.store.response;

import com.valnezo.core.callback.Keyed;
import com.valnezo.a.codec.JsonWrapper;
import com.valnezo.core.data.Constructor;
import com.valnezo.core.data.IndexedBuilder;

import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;

public class MapResponse<K, D extends Keyed<K>> extends ResultHolder<Map<K, D>> {
    public MapResponse(final JsonWrapper wrapper,
                       final IndexedBuilder<D, Integer, JSONArray> builder) {
        super(wrapper, new Constructor<Map<K, D>, JsonWrapper>() {
            @Override
            public Map<K, D> construct(JsonWrapper argument) throws Exception {
                return parseMap(builder, argument);
            }
        });
    }

    private static <K, D extends Keyed<K>> Map<K, D> parseMap(IndexedBuilder<D, Integer, JSONArray> builder, JsonWrapper wrapper) {
        // Any exception here is caught in ResultHolder and leaves data null instead of an empty
        // map.
        return Collections.unmodifiableMap(wrapper.getKeyedMap("data_list", builder));
    }
}
