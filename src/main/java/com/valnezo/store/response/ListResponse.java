/*
 * Holds a list built by the IndexedBuilder from the reply's "data_list" array, wrapped as
 * unmodifiable. Construction goes through ResultHolder, which records error_code and runs the
 * Constructor.
 */
package com.valnezo.store.response;

import com.valnezo.a.codec.JsonWrapper;
import com.valnezo.core.data.Constructor;
import com.valnezo.core.data.IndexedBuilder;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class ListResponse<D> extends ResultHolder<List<D>> {
    public ListResponse(final JsonWrapper wrapper,
                        final IndexedBuilder<D, Integer, JSONArray> builder) {
        super(wrapper, new Constructor<List<D>, JsonWrapper>() {
            @Override
            public List<D> construct(JsonWrapper argument) throws Exception {
                return parseList(builder, argument);
            }
        });
    }

    /**
     * An exception from getListLenient is caught in ResultHolder, leaving data null rather than an
     * empty list.
     */
    private static <D> List<D> parseList(IndexedBuilder<D, Integer, JSONArray> builder, JsonWrapper wrapper) {
        return Collections.unmodifiableList(wrapper.getListLenient("data_list", builder));
    }
}
