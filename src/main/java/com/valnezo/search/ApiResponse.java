/*
 * Builds a typed response from a JSON wrapper: status (default -1), msg (default null), pagination
 * through PageInfo.PARSER, and data through the caller's parser.
 */
package com.valnezo.search;

import com.valnezo.a.codec.JsonWrapper;
import com.valnezo.core.data.IndexedBuilder;
import com.valnezo.ads.model.PageInfo;

import org.json.JSONObject;

public class ApiResponse<D> {
    private int status = -1;
    private String message;
    private PageInfo pagination;
    private D data;

    public ApiResponse(JsonWrapper json, IndexedBuilder<D, String, JSONObject> dataParser) {
        this.status = json.getInt("status", -1);
        this.message = json.getString("msg", (String) null);
        this.pagination = json.getValue("pagination", PageInfo.PARSER);

        // A failure while parsing data is only printed, so data stays null while the other fields
        // keep their values.
        try {
            this.data = json.getObject("data", dataParser);
        } catch (Exception error) {
            error.printStackTrace();
        }

    }

    public D getData() {
        return this.data;
    }
}
