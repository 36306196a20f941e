/*
 * Reports user actions back to the store in two ways: a package action, sent as an "action"
 * parameter on a per-package path, and a batch of sticker usages, serialized into one JSON body.
 * Both uploads go through the PackageResponse received in the PackageFetcher.withResponse lambda,
 * and their results only reach logging callbacks, so neither public method tells its caller
 * whether the report succeeded.
 */
package com.valnezo.store.remote.request;

import com.valnezo.store.PackageFetcher;
import com.valnezo.store.api.PackageResponse;
import com.valnezo.store.remote.model.StickerMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EmojiUsageReporter {
    /**
     * Returns the whole response object and ignores the key, so ActionLogCallback sees the
     * top-level JSON.
     */
    private static JSONObject parseJsonObject(JSONObject node, String key) {
        return node;
    }

    private static void sendPackageAction(
            String action,
            String packageId,
            PackageResponse provider) {
        // For packageId "p1" and action "download" the upload targets "/callback/package/p1" with
        // params {action=download} and no body.
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        String path = "/callback/package/" + packageId;
        provider.uploadSingle(
                path, params, null, EmojiUsageReporter::parseJsonObject,
                new ActionLogCallback(action));
    }

    public static void reportPackageAction(String packageId, String action) {
        PackageFetcher.withResponse((PackageResponse provider) -> sendPackageAction(action, packageId, provider));
    }

    private void sendEmojiUsages(
            JSONObject json,
            String action,
            PackageResponse provider) {
        String path = "/callback/emojis";
        byte[] body = json.toString().getBytes();
        // The parser reads the string at the key it is given from the response object; that string
        // is what EmojiUsageLogCallback logs.
        provider.uploadSingle(
                path, null, body, JSONObject::getString,
                new EmojiUsageLogCallback(this, action));
    }

    public void reportEmojiUsages(
            String action,
            List<StickerMessage> stickers) {
        try {
            //Prepare and upload sticker usages
            JSONArray usages = new JSONArray();
            // Every usage entry carries the same action as the batch.
            for (StickerMessage sticker1 : stickers) {
                JSONObject sticker = new JSONObject();
                sticker.put("emoji_id", sticker1.getEmojiId());
                sticker.put("emoji_text", sticker1.getEmojiText());
                sticker.put("action", action);
                // package_id is written only when the sticker has a non-empty package id;
                // otherwise the key is left out.
                if (sticker1.getPackageId() != null && !sticker1.getPackageId().equals("")) {
                    sticker.put("package_id", sticker1.getPackageId());
                }
                usages.put(sticker);
            }
            JSONObject body = new JSONObject();
            body.put("usages", usages);
            // The body is fully built before the request is handed off, so the lambda captures a
            // finished JSONObject; any exception while building is printed and nothing is sent.
            PackageFetcher.withResponse((PackageResponse provider) -> sendEmojiUsages(body, action, provider));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
