/*
 * Turns a category code response into a pair of its expiry value and a map of EmojiCategory
 * entries, then wraps that pair together with the error code that MapResponse reports.
 */
package com.valnezo.store.remote.request;

import android.util.Pair;

import com.valnezo.a.codec.JsonWrapper;
import com.valnezo.net.auth.Response;
import com.valnezo.store.api.PackageResponse;
import com.valnezo.store.emoji.model.pack.EmojiCategory;
import com.valnezo.store.response.MapResponse;
import com.valnezo.store.response.ResultHolder;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

final class CategoryCodeParser extends PackageResponse.ResultWrapper<Pair<Long, Map<String, EmojiCategory>>> {

    /**
     * Passed to MapResponse as the per-entry parser; builds an EmojiCategory from the object at
     * the given index of the array.
     */
    private static EmojiCategory parseEntry(JSONArray node, Integer key) throws JSONException {
        return new EmojiCategory(node.getJSONObject(key));
    }

    public Response<Pair<Long, Map<String, EmojiCategory>>> parseResponse(JsonWrapper node) {
        // A missing "expires_in" field yields 0.
        long expire = node.getLong("expires_in", 0L);
        ResultHolder<Map<String, EmojiCategory>> response = new MapResponse<>(node, CategoryCodeParser::parseEntry);
        return wrap(response.errorCode, new Pair<>(expire, response.data));
    }

    @Override
    public Object construct(Object node) {
        return parseResponse((JsonWrapper) node);
    }
}
