/*
 * Fetches emoticons from the store, either one by code through a single-object request or many at
 * once by uploading a JSON body of codes. The single lookup routes its result through
 * EmojiMetaCallback, which turns a null emoticon into a failure, while the batch lookup hands the
 * parsed list straight to the caller's callback. Both run inside the lambda given to
 * PackageFetcher.withResponse.
 */
package com.valnezo.store.remote.request;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.ValueCallback2;
import com.valnezo.store.PackageFetcher;
import com.valnezo.store.api.PackageResponse;
import com.valnezo.store.emoji.model.Emoticon;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmojiCodeRequest {
    /**
     * Single-object parser: reads the nested object under the given key and builds an Emoticon
     * from it; a missing key throws JSONException.
     */
    private static Emoticon parseEmoji(JSONObject body,
                                       String basePath) throws JSONException {
        return new Emoticon(body.getJSONObject(basePath));
    }

    private static void requestEmojiByCode(
            String code,
            ValueCallback2 callback,
            PackageResponse provider) {
        String path = "/emoji/code/" + code;
        provider.requestSingle(path, null, EmojiCodeRequest::parseEmoji,
                new EmojiMetaCallback(callback));
    }

    public static void loadEmojiByCode(String code,
                                       ValueCallback2<Emoticon> callback) {
        PackageFetcher.withResponse((PackageResponse provider) -> requestEmojiByCode(
                code, callback, provider));
    }

    /**
     * For ["a","b"] this yields the bytes of {"codes":["a","b"]}, encoded with the platform
     * default charset.
     */
    private static byte[] buildCodesBody(List<String> emojiCodes) throws JSONException {
        JSONArray codesArray = new JSONArray();
        for (String code : emojiCodes) {
            codesArray.put(code);
        }
        JSONObject object = new JSONObject();
        object.put("codes", codesArray);
        return object.toString().getBytes();
    }

    /**
     * List element parser: builds an Emoticon from the object at the given array index.
     */
    private static Emoticon parseEmojiAt(JSONArray body,
                                         Integer index) throws JSONException {
        return new Emoticon(body.getJSONObject(index));
    }

    private static void requestEmojisByCodes(
            List<String> codes,
            SuccessCallback callback,
            PackageResponse provider) {
        // A JSONException from building the body, or any exception thrown by uploadList, is
        // printed and the callback is not called.
        try {
            String path = "/emoji/codes";
            byte[] body = buildCodesBody(codes);
            provider.uploadList(path, null, body,
                    EmojiCodeRequest::parseEmojiAt, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadEmojisByCodes(
            List<String> codes,
            SuccessCallback<List<Emoticon>> callback) {
        // An empty list answers onSuccess(null) at once without a request, so callers must accept
        // a null list.
        if (codes.size() == 0) {
            callback.onSuccess(null);
        } else {
            PackageFetcher.withResponse((PackageResponse provider) -> requestEmojisByCodes(codes, callback, provider));
        }
    }
}
