package com.beltetix.quyouchat.data.text;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Display text of a text message's content: plain text stays as it is; a JSON body (rich text)
 * gives its "content" (or "text") field.
 */
public final class TextHelper {

    private TextHelper() {
    }

    public static String parseContent(String content) {
        if (content == null) {
            return "";
        }
        String trimmed = content.trim();
        if (trimmed.startsWith("{") && trimmed.endsWith("}")) {
            try {
                JSONObject json = new JSONObject(trimmed);
                if (json.has("content")) {
                    return json.optString("content");
                }
                if (json.has("text")) {
                    return json.optString("text");
                }
            } catch (JSONException e) {
                // not JSON after all: shown as written
            }
        }
        return content;
    }
}
