/*
 * Parses a JSON reply body and reads error_code, message and expires_in; subclasses fill data.
 * JSON errors are printed and swallowed, so construction does not throw on a bad body, and json
 * stays null.
 */
package com.valnezo.store.response;

import org.json.JSONObject;

public abstract class BaseResponse2<T> {
    /**
     * Stays -1 when the body is not JSON or error_code is absent or null; message stays null in
     * the same cases.
     */
    private int errorCode = -1;
    private String message;
    private final JSONObject json;
    private long expiresIn;
    T data;

    BaseResponse2(String body) {
        JSONObject parsed = null;

        try {
            parsed = new JSONObject(body);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.json = parsed;
        if (this.json != null) {
            try {
                // Each field is read only when present and non-null, so an explicit JSON null
                // keeps the default.
                if (this.json.has("error_code") && !this.json.isNull("error_code")) {
                    this.errorCode = this.json.optInt("error_code", -1);
                }

                if (this.json.has("message") && !this.json.isNull("message")) {
                    this.message = this.json.optString("message", null);
                }

                if (this.json.has("expires_in") && !this.json.isNull("expires_in")) {
                    this.expiresIn = this.json.optLong("expires_in", -1L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getMessage() {
        return this.message;
    }

    JSONObject getJson() {
        return this.json;
    }

    public T getData() {
        return this.data;
    }
}
