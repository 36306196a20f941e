/*
 * Calls the ad backend through an AppIdentityProvider. fetchPromotionConfig requests "/ad/config"
 * and parses the array at the response key into AdSpace objects. CollectionUtils.toKeyedMap turns
 * them into a map, which goes to the callback. reportEvent sends an impression or click to
 * "/ad/event" and discards both the result and any failure.
 */
package com.valnezo.promotion2;

import com.valnezo.a.codec.CollectionUtils;
import com.valnezo.ads.space.AdSlot;
import com.valnezo.ads.space.AdSpace;
import com.valnezo.core.SuccessCallback;
import com.valnezo.net.auth.AppIdentityProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad-slot API: the slot config (a list of ad spaces) and the impression/click reports.
 */
public class PromotionApi {

    /**
     * Every element must be a JSON object; one that is not throws JSONException and fails the
     * whole list.
     */
    public static List<AdSpace> parseList(JSONArray array) throws JSONException {
        List<AdSpace> spaces = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            spaces.add(new AdSpace(array.getJSONObject(i)));
        }
        return spaces;
    }

    /** Hands the callback the spaces keyed by their space key. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void fetchPromotionConfig(AppIdentityProvider provider, SuccessCallback callback) {
        // The parser lambda receives the response JSON and the key to read; a missing or non-array
        // value throws inside it instead of returning a partial map.
        provider.getJson("/ad/config", null,
                (JSONObject json, String key) -> CollectionUtils.toKeyedMap(parseList(json.getJSONArray(key))),
                callback);
    }

    /** action: 0 impression, 1 click. The answer is not used. */
    public static void reportEvent(AppIdentityProvider provider, AdSlot.Platform platform, String adslotId,
                                   int action, String url, String space) {
        Map<String, String> params = new HashMap<>();
        // A null platform sends an empty string. adslotId and space pass through String.valueOf,
        // so null becomes the text "null".
        params.put("platform", platform != null ? platform.getName() : "");
        params.put("adslot_id", String.valueOf(adslotId));
        params.put("action", String.valueOf(action));
        // The url parameter is left out entirely when url is null.
        if (url != null) params.put("url", url);
        params.put("ad_space", String.valueOf(space));
        // opt returns null for a missing key instead of throwing. Both callback methods are empty,
        // so a failed report goes unnoticed.
        provider.getJson("/ad/event", params, (JSONObject json, String key) -> json.opt(key),
                new SuccessCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                    }

                    @Override
                    public void onFailure(int code, String info) {
                    }
                });
    }
}
