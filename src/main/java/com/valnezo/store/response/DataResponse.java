/*
 * Reply holder whose data is built by the given parser from the "data" member; a missing, null or
 * unparseable "data" leaves getData null.
 */
package com.valnezo.store.response;

import com.valnezo.search.JsonResultParser;

import org.json.JSONObject;

public class DataResponse<T> extends BaseResponse2<T> {
    public DataResponse(String body, JsonResultParser<T> parser) {
        super(body);
        JSONObject json = this.getJson();
        if (json != null && json.has("data") && !json.isNull("data")) {
            try {
                this.data = parser.parse(json, "data");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
