/*
 * Turns a raw HTTP body into an HttpBaseResponse and passes it to onSuccess(HttpBaseResponse),
 * which is empty here, as is onFailure. A body starting with { or [ is first unwrapped from its
 * ResponseInfo field when it has one. Gson then reads it into the class given at construction, or
 * JSONTokener reads it when no class was given. The MD5 of the raw body is set on the result
 * before dispatch. An empty body goes straight to onFailure; any exception while handling is
 * logged and then reported through onFailure.
 */
package com.mt.http.net;

import android.text.TextUtils;

import app.core.CoreServices;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonHttpResponseHandler {
	/**
	 * Static, so one Gson instance serves every handler.
	 */
	private static Gson gson = new Gson();
	public JsonHttpResponseHandler() {
	}

	public JsonHttpResponseHandler(Class cls) {
		this.cls = cls;
	}

	private Class cls = null;

	// Unwraps the "ResponseInfo" field when the response carries one.
	private String removeTag(String input) throws JSONException {
		JSONObject j = new JSONObject(input);
		if (j.has("ResponseInfo")) {
			return j.getString("ResponseInfo");
		}
		return input;
	}

	public void onSuccess(int statusCode, String message, Header[] headers,
						  String responseData) {
		try {
			if (TextUtils.isEmpty(responseData)) {
				onFailure(new Throwable("The Http return is null!"));
				return;
			}
			Object obj = null;
			if (responseData.startsWith("{") || responseData.startsWith("[")) { //只支持Json
				String outData = removeTag(responseData);
				if (cls != null) {
					obj = gson.fromJson(outData, cls);
				} else {
					JSONTokener jsonParser = new JSONTokener(outData);
					obj = jsonParser.nextValue();
				}
			}
            if (obj == null) {
                obj = responseData;
            }
			HttpBaseResponse baseResponse = (HttpBaseResponse) obj;
            // The hash covers the whole raw body, taken before ResponseInfo unwrapping, so it
            // changes whenever any byte of the reply changes.
            baseResponse.setBaseMd5(md5(responseData));
            // An exception thrown by an overriding onSuccess is also caught below and reported
            // through onFailure.
            onSuccess(baseResponse);
		} catch (Exception e) {
			CoreServices.getCoreService().getLogger().logError("JSONHttpResponseHandler", e);
			// Exceptions thrown by an overriding onFailure are swallowed here rather than
			// propagated.
			try {
				onFailure(new Throwable(e));
			} catch (Exception ex) {
			}
			;
		}
	}

    public String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Pads bytes below 0x10, so byte 0x0a gives "0a" rather than "a", and the 16 digest
            // bytes always make 32 hex characters.
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

	public void onSuccess(HttpBaseResponse baseResponse) {
	}

	public void onFailure(Throwable baseResponse) {


	}
}
