package com.valnezo.store.api.parser;

import com.valnezo.search.JsonResultParser;
import com.valnezo.store.api.model.TokenData;

import org.json.JSONObject;

/**
 * Reads the token object under the key; null when it is missing.
 */
public class TokenDataParser extends JsonResultParser<TokenData> {
    @Override
    public TokenData parse(JSONObject json, String key) {
        JSONObject data = json.optJSONObject(key);
        return data == null ? null : new TokenData(data);
    }
}
